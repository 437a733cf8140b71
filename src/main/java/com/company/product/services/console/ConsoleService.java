/*
 * Writes every line through System.out.println, so a test that swaps System.out captures it;
 * printTable pads each row through formatRow and prints the header, the rule, then the rows in
 * that order.
 */
package com.company.product.services.console;

import com.company.product.services.console.call.PrintTableRequest;

import java.util.Arrays;
import java.util.List;

/**
 * Prints lines and tables to the standard output.
 */
public class ConsoleService {

    public void printLine(String line) {
        System.out.println(line);
    }

    /**
     * Prints the header row, a rule, then one row per line, each cell padded to its column's width.
     */
    public void printTable(PrintTableRequest request) {
        List<Integer> widths = request.getWidths();
        printLine(formatRow(request.getHeaders(), widths));
        // Each column takes its width plus one space, and the last space is dropped: widths 3, 6
        // and 4 give 4 + 7 + 5 − 1 = 15 dashes.
        printLine("-".repeat(widths.stream().mapToInt(width -> width + 1).sum() - 1));
        for (String[] line : request.getLines()) {
            printLine(formatRow(Arrays.asList(line), widths));
        }
    }

    /**
     * Cells are left-aligned with %-Ns and a space; a longer cell is printed whole and pushes
     * later cells right, and stripTrailing removes the padding after the last cell.
     */
    private String formatRow(List<String> cells, List<Integer> widths) {
        StringBuilder row = new StringBuilder();
        for (int i = 0; i < cells.size(); i++) {
            row.append(String.format("%-" + widths.get(i) + "s ", cells.get(i)));
        }
        return row.toString().stripTrailing();
    }
}

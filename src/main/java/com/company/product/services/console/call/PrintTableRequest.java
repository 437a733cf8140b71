/*
 * Carries a table from its caller to ConsoleService.printTable, which reads the width at each
 * cell's index, so widths needs an entry for every column of the headers and of every row. The
 * setters keep the very lists they are given, so later changes by the caller show in the print.
 */
package com.company.product.services.console.call;

import java.util.List;

/**
 * The headers, rows and column widths of a table to print. Setters return this so calls can be
 * chained.
 */
public class PrintTableRequest {

    private List<String> headers;

    private List<String[]> lines;

    private List<Integer> widths;

    public List<String> getHeaders() {
        return headers;
    }

    public PrintTableRequest setHeaders(List<String> headers) {
        this.headers = headers;
        return this;
    }

    public List<String[]> getLines() {
        return lines;
    }

    public PrintTableRequest setLines(List<String[]> lines) {
        this.lines = lines;
        return this;
    }

    public List<Integer> getWidths() {
        return widths;
    }

    public PrintTableRequest setWidths(List<Integer> widths) {
        this.widths = widths;
        return this;
    }
}

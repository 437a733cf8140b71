/*
 * Checks printTable's exact layout by sending System.out into a buffer for one call and restoring
 * it in finally before asserting.
 */
package com.company.product.services.console;

import com.company.product.services.console.call.PrintTableRequest;
import com.company.product.utils.CollectionUtils;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import static org.junit.jupiter.api.Assertions.assertEquals;

class ConsoleServiceTest {

    @Test
    void tablePadsEachCellToItsWidthUnderAHeaderAndRule() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            // Widths 3, 6 and 4 give a rule of 4 + 7 + 5 − 1 = 15 dashes. "a long name" overflows
            // its width of 6 and prints whole, and the empty last cell leaves no trailing spaces
            // because the row is stripped.
            new ConsoleService().printTable(new PrintTableRequest()
                    .setHeaders(CollectionUtils.arl("ID", "Name", "Size"))
                    .setLines(CollectionUtils.arl(new String[]{"1", "alpha", "2"}, new String[]{"22", "a long name", ""}))
                    .setWidths(CollectionUtils.arl(3, 6, 4)));
        } finally {
            System.setOut(out);
        }
        assertEquals("ID  Name   Size\n"
                + "---------------\n"
                + "1   alpha  2\n"
                + "22  a long name\n", buffer.toString());
    }
}

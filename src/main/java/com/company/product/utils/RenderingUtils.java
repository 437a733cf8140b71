/*
 * Turns byte counts into short binary-unit text for display.
 */
package com.company.product.utils;

public final class RenderingUtils {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};

    private RenderingUtils() {
    }

    /**
     * The size in the largest binary unit that keeps it at 1 or more, with one decimal: "2.0 MB".
     */
    public static String prettyBytes(long bytes) {
        double value = bytes;
        int unit = 0;
        // Division stops at EB so the index stays inside UNITS; 2097152 bytes divides twice to 2.0
        // MB, and a negative count never enters the loop and prints in B.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // %.1f follows the default locale, so under es_ES the decimal point prints as a comma.
        return String.format("%.1f %s", value, UNITS[unit]);
    }
}

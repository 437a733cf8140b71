/*
 * Helpers for vid strings; a vid that passes isValidVid always splits into exactly two parts.
 */
package com.company.product.api.util;

/**
 * Vids have the form TYPE:NUMBER, such as AWS:1.
 */
public final class ApiUtils {

    private ApiUtils() {
    }

    /**
     * Splits the vid at ':' and checks nothing.
     */
    public static String[] fromVid(String vid) {
        return vid.split(":");
    }

    /**
     * Not null, a non-empty TYPE and a NUMBER of digits.
     */
    public static boolean isValidVid(String vid) {
        // ABC:12 passes, while ABC:, :12 and ABC:1:2 all fail.
        return vid != null && vid.matches("[^:]+:\\d+");
    }
}

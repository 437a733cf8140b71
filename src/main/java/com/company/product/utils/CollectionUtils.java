/*
 * Collection helpers; arl builds a list from its arguments.
 */
package com.company.product.utils;

import java.util.ArrayList;
import java.util.Arrays;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * A new mutable ArrayList holding the given elements in order.
     */
    @SafeVarargs
    public static <T> ArrayList<T> arl(T... elements) {
        // Copying into a new ArrayList gives a list that can grow or shrink, which the list from
        // Arrays.asList alone cannot.
        return new ArrayList<>(Arrays.asList(elements));
    }
}

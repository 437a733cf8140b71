/*
 * Holds the children list of a list response, exposed through its getter.
 */
package com.company.product.ui.api.filter;

import java.util.List;

public class ListResponse<T> {

    private List<T> children;

    public List<T> getChildren() {
        return children;
    }
}

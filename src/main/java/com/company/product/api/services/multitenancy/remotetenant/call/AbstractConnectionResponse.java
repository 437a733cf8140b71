/*
 * Filled by the builder's field-level mapper. reason stays null when the director sends none, and
 * result is null if absent.
 */
package com.company.product.api.services.multitenancy.remotetenant.call;

/**
 * The result of a connection call, with the reason of an error.
 */
public abstract class AbstractConnectionResponse {

    public enum RESULT { OK, ERROR }

    private RESULT result;

    private String reason;

    public RESULT getResult() {
        return result;
    }

    public String getReason() {
        return reason;
    }
}

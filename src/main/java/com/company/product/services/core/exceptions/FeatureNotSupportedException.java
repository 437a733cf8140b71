/*
 * Unchecked, so it can be thrown where no throws clause is declared; it carries only a message.
 */
package com.company.product.services.core.exceptions;

/**
 * Thrown where a value has no supported handling.
 */
public class FeatureNotSupportedException extends RuntimeException {

    public FeatureNotSupportedException(String message) {
        super(message);
    }
}

/*
 * Immutable result that EntryPoint checks after run: success exits normally, and failure prints
 * the reason.
 */
package com.company.product.services.command.base;

/**
 * The outcome of a command: success, or a failure with the reason to print.
 */
public class CommandResponse {

    private final boolean success;

    private final String reason;

    /**
     * Private, so the two factories are the only way in; success always carries a null reason.
     */
    private CommandResponse(boolean success, String reason) {
        this.success = success;
        this.reason = reason;
    }

    public static CommandResponse success() {
        return new CommandResponse(true, null);
    }

    public static CommandResponse failure(String reason) {
        return new CommandResponse(false, reason);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getReason() {
        return reason;
    }
}

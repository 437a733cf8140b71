/*
 * Checked exception that commands throw to fail; EntryPoint prints its message under the
 * command-failed key.
 */
package com.company.product.services.command.base;

/**
 * A command that failed; its message is what the user is shown.
 */
public class CommandException extends Exception {

    public CommandException(String message) {
        super(message);
    }

    /**
     * Keeps the cause's message, or the cause itself where it has none.
     */
    public CommandException(Throwable cause) {
        // A NullPointerException with no message yields its toString, which is the class name, so
        // the message is never null here.
        super(cause.getMessage() == null ? cause.toString() : cause.getMessage(), cause);
    }
}

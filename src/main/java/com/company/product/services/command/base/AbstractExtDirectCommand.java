/*
 * Subclasses implement run against a CommandContext. Each command instance gets its own console
 * service, and the class offers a helper for numeric option values.
 */
package com.company.product.services.command.base;

import com.company.product.services.console.ConsoleService;

/**
 * Base of the commands that call the director through Ext Direct adaptors.
 */
public abstract class AbstractExtDirectCommand {

    private final ConsoleService consoleService = new ConsoleService();

    public abstract CommandResponse run(CommandContext context) throws CommandException;

    public ConsoleService getConsoleService() {
        return consoleService;
    }

    /**
     * Parses each string as a long; a non-numeric one throws NumberFormatException.
     */
    protected Long[] toLongArray(String[] values) {
        Long[] result = new Long[values.length];
        for (int i = 0; i < values.length; i++) {
            // For example, "12" gives 12 and "-5" gives -5, but "12a" throws, and a null array
            // fails on its length.
            result[i] = Long.valueOf(values[i]);
        }
        return result;
    }
}

/*
 * Option lookups delegate to the parsed command line, and the builder is the same one the login
 * has already used.
 */
package com.company.product.services.command.base;

import org.apache.commons.cli.CommandLine;

/**
 * The parsed command line of a run and the adaptor builder connected to its director.
 */
public class CommandContext {

    private final CommandLine commandLine;

    private final ExtDirectAdaptorBuilder adaptorBuilder;

    public CommandContext(CommandLine commandLine, ExtDirectAdaptorBuilder adaptorBuilder) {
        this.commandLine = commandLine;
        this.adaptorBuilder = adaptorBuilder;
    }

    /**
     * Returns null when the option is absent, and only the first value of a multi-valued option
     * such as job info; getOptionValues returns all of them.
     */
    public String getOptionValue(String name) {
        return commandLine.getOptionValue(name);
    }

    public String[] getOptionValues(String name) {
        return commandLine.getOptionValues(name);
    }

    public ExtDirectAdaptorBuilder getAdaptorBuilder() {
        return adaptorBuilder;
    }
}

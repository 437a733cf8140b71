/*
 * Finds the single command option given, logs in through a new adaptor builder, and then runs the
 * command with that same builder, so the session carries over. Each outcome maps to its own exit
 * code. execute only returns the code, and only start ends the JVM.
 */
package com.company.product.bootstrap;

import com.company.product.api.services.login.LoginManagement;
import com.company.product.services.command.base.AbstractExtDirectCommand;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.base.CommandResponse;
import com.company.product.services.command.base.ExtDirectAdaptorBuilder;
import com.company.product.services.command.commands.discovery.InfoDiscoveryItemCommand;
import com.company.product.services.command.commands.discovery.ListDiscoveryItemsCommand;
import com.company.product.services.command.commands.job.InfoJobCommand;
import com.company.product.services.command.commands.job.ListJobsCommand;
import com.company.product.services.command.commands.lang.SetupLanguageCommand;
import com.company.product.services.command.commands.msp.MSPCertificateAcceptCommand;
import com.company.product.services.i18n.Lang;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionGroup;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

import static com.company.product.constants.CliConstants.*;

/**
 * Parses the command line, logs in to the director and runs the one command the options name.
 */
public class EntryPoint {

    /**
     * Each entry creates a fresh command for every run. Map.of has no fixed iteration order, which
     * does no harm because the option group lets the parser accept at most one of these options.
     */
    private static final Map<String, Supplier<AbstractExtDirectCommand>> COMMANDS = Map.of(
            JOB_LIST_CMD, ListJobsCommand::new,
            JOB_INFO_CMD, InfoJobCommand::new,
            LANG_CMD, SetupLanguageCommand::new,
            MSP_CERTIFICATE_ACCEPT_CMD, MSPCertificateAcceptCommand::new,
            DI_LIST_CMD, ListDiscoveryItemsCommand::new,
            DI_INFO_CMD, InfoDiscoveryItemCommand::new);

    public void start(String[] args) {
        System.exit(execute(args));
    }

    /**
     * Runs the command line and returns its exit code.
     */
    public int execute(String[] args) {
        Options options = buildOptions();
        // Checked before parsing, so an empty command line prints usage instead of reaching the
        // no-command error.
        if (args.length == 0) {
            printUsage(options);
            return EXIT_NO_ARGUMENTS_SUPPLIED;
        }
        try {
            CommandLine line = new DefaultParser().parse(options, args);
            // Help wins over any command given with it and also works when no command is given; an
            // unrecognised option still fails in parse first.
            if (line.hasOption(HELP_CMD)) {
                printUsage(options);
                return EXIT_NORMAL;
            }
            // With two command options the parser has already thrown, so at most one name matches
            // here; if none matches, the run takes the no-command exit.
            String commandName = COMMANDS.keySet().stream().filter(line::hasOption).findFirst().orElse(null);
            if (commandName == null) {
                System.err.println(Lang.get("c.no.command"));
                return EXIT_UNKNOWN_COMMAND;
            }

            String username = line.getOptionValue(USER_PROP, DEFAULT_USER);
            String password = line.getOptionValue(PASSWORD_PROP, DEFAULT_PASSWORD);
            // The check covers a statically imported default that is null when the option is
            // absent.
            if (username == null || password == null) {
                System.err.println(Lang.get("c.login.missing"));
                return EXIT_CANNOT_LOGIN;
            }
            // The builder parses the port with Integer.parseInt, so a value such as abc throws
            // NumberFormatException here, and the last handler reports it as a local failure.
            CommandContext context = new CommandContext(line, new ExtDirectAdaptorBuilder(
                    line.getOptionValue(HOST_PROP, DEFAULT_HOST), line.getOptionValue(PORT_PROP, DEFAULT_PORT)));
            try {
                // Login has to come before the command, because the command uses this same builder
                // from the context, and that builder's client keeps the session cookie this call
                // sets.
                context.getAdaptorBuilder().build(LoginManagement.class).login(username, password,
                        line.getOptionValue(TENANT_PROP, MASTER_TENANT_UUID), line.getOptionValue(OTP_CODE, DEFAULT_OTP_CODE));
            } catch (RuntimeException e) {
                // The builder throws IllegalStateException both for a director exception and for
                // an I/O failure, so a refused login and an unreachable director both exit here
                // with their message.
                System.err.println(Lang.get("c.login.failed", e.getMessage()));
                return EXIT_CANNOT_LOGIN;
            }

            // A command fails either by returning a failure response or by throwing
            // CommandException; both cases print the same key and exit with EXIT_COMMAND_FAILED.
            CommandResponse response = COMMANDS.get(commandName).get().run(context);
            if (!response.isSuccess()) {
                System.err.println(Lang.get("c.command.failed", response.getReason()));
                return EXIT_COMMAND_FAILED;
            }
            return EXIT_NORMAL;
        } catch (ParseException e) {
            // Also reached when two command options are given, because the option group's conflict
            // error is a ParseException.
            System.err.println(Lang.get("c.unknown.option", e.getMessage()));
            return EXIT_UNKNOWN_COMMAND;
        } catch (CommandException e) {
            System.err.println(Lang.get("c.command.failed", e.getMessage()));
            return EXIT_COMMAND_FAILED;
        } catch (RuntimeException e) {
            // Passes the exception itself rather than its message, so the class name appears in
            // the output.
            System.err.println(Lang.get("c.local.failure", e));
            return EXIT_INTERNAL_LOCAL_FAILURE;
        }
    }

    private Options buildOptions() {
        Options options = new Options();
        // Each of these takes one value, except the job info command, which accepts any number of
        // values so that several job ids can follow it.
        for (String name : List.of(HOST_PROP, PORT_PROP, USER_PROP, PASSWORD_PROP, TENANT_PROP, OTP_CODE, LANG_CMD,
                DI_INFO_CMD, JOB_INFO_CMD)) {
            options.addOption(Option.builder().longOpt(name).desc(Lang.get("c.opt." + name))
                    .numberOfArgs(JOB_INFO_CMD.equals(name) ? Option.UNLIMITED_VALUES : 1).build());
        }
        for (String name : List.of(JOB_LIST_CMD, MSP_CERTIFICATE_ACCEPT_CMD, DI_LIST_CMD)) {
            options.addOption(Option.builder().longOpt(name).desc(Lang.get("c.opt." + name)).build());
        }
        // Built after the options are added, because getOption has to find the registered Option.
        // The group makes the command options mutually exclusive but none of them required.
        OptionGroup commands = new OptionGroup();
        COMMANDS.keySet().forEach(name -> commands.addOption(options.getOption(name)));
        options.addOptionGroup(commands);
        // Help is the only option with a short name as well as a long one.
        options.addOption(HELP_CMD2, HELP_CMD, false, Lang.get("c.opt." + HELP_CMD));
        return options;
    }

    private void printUsage(Options options) {
        HelpFormatter formatter = new HelpFormatter();
        // Sets a localised prefix and argument label; printHelp then prints an automatic usage
        // line under APP_NAME, followed by each option's description.
        formatter.setSyntaxPrefix(Lang.get("c.usage"));
        formatter.setArgName(Lang.get("c.usage.arg"));
        formatter.printHelp(APP_NAME, options, true);
    }
}

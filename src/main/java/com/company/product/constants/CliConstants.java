/*
 * Shared constants for the command-line client: process exit codes, option names, command words,
 * repository maintenance kinds, connection defaults, the master tenant id and the language tags.
 * Every field is public static final, so other classes read the values directly and never build an
 * instance. Several constant names differ from their string values, so trace uses by the value a
 * user types, not by the field name.
 */
package com.company.product.constants;

import java.util.HashSet;
import java.util.Set;

public class CliConstants {
    //email
    public static final String FALLBACK_SALES_EMAIL   = "sales@company.example";
    public static final String FALLBACK_SUPPORT_EMAIL = "support@company.example";

    // exit codes
    public static final int EXIT_NORMAL                    = 0;
    /**
     * Failure codes 1 to 5 follow EXIT_NORMAL; a process can return only one code, so each cause
     * needs its own value and no two constants may share one.
     */
    public static final int EXIT_UNKNOWN_COMMAND           = 1;
    public static final int EXIT_CANNOT_LOGIN              = 2;
    public static final int EXIT_COMMAND_FAILED            = 3;
    public static final int EXIT_INTERNAL_LOCAL_FAILURE    = 4;
    public static final int EXIT_NO_ARGUMENTS_SUPPLIED     = 5;

    //options(props)
    public static final String USER_PROP                = "username";
    /**
     * Option keys are compared as plain strings; FILE_PROP is "save-to" and EMAIL_PROP is
     * "send-by-email", so the typed word differs from the field name.
     */
    public static final String PASSWORD_PROP            = "password";
    public static final String TENANT_PROP              = "tenant";
    public static final String HOST_PROP                = "host";
    public static final String PORT_PROP                = "port";
    public static final String FILE_PROP                = "save-to";
    public static final String EMAIL_PROP               = "send-by-email";
    public static final String PDF_PROP                 = "pdf";
    public static final String CSV_PROP                 = "csv";
    public static final String SUPPORT_PROP             = "send-to-support";
    public static final String INCLUDE_TENANTS_PROP     = "include-tenants";

    //commands
    public static final String HELP_CMD                 = "help";
    /**
     * "?" is a second spelling of help, just as QUIT_CMD gives exit a second word; both spellings
     * must be handled wherever help or exit is recognised.
     */
    public static final String HELP_CMD2                = "?";
    public static final String EXIT_CMD                 = "exit";
    public static final String QUIT_CMD                 = "quit";
    public static final String LANG_CMD                 = "lang";
    public static final String INTERACTIVE_MODE_CMD     = "interactive";
    public static final String DEBUG_MODE_CMD           = "debug";
    public static final String CLI_VERSION_CMD          = "version";
    public static final String JOB_LIST_CMD             = "job-list";
    public static final String JOB_RUN_CMD              = "job-start";
    /**
     * These two carry no _CMD suffix and are argument names rather than commands; their names tie
     * them to JOB_RUN_CMD.
     */
    public static final String JOB_RUN_BACKUP_TYPE      = "backup-type";
    public static final String JOB_RUN_FULL_BACKUP_MODE = "full-backup-mode";
    public static final String JOB_STOP_CMD             = "job-stop";
    public static final String JOB_ENABLE_CMD           = "job-enable";
    public static final String JOB_DISABLE_CMD          = "job-disable";
    public static final String JOB_INFO_CMD             = "job-info";
    public static final String JOB_REPORT_CMD           = "job-report";
    public static final String SUPPORT_BUNDLE_CREATE_CMD= "bundle-create";
    public static final String EXPORT_BUNDLE_CREATE_CMD = "configuration-export";
    public static final String LICENSE_INFO_CMD         = "license-info";
    /**
     * The field is named for install, but the word the user types is "license-replace".
     */
    public static final String LICENSE_INSTALL_CMD      = "license-replace";
    public static final String REPO_LIST_CMD            = "repository-list";
    public static final String REPO_INFO_CMD            = "repository-info";
    public static final String REPO_UPDATE_CMD          = "repository-update";
    public static final String REPO_ATTACH_CMD          = "repository-attach";
    public static final String REPO_DETACH_CMD          = "repository-detach";
    public static final String REPO_MAINTENANCE_CMD     = "repository-maintenance";
    /**
     * This value begins with the whole of REPO_MAINTENANCE_CMD's value, so the two commands can be
     * told apart only by comparing the full string.
     */
    public static final String REPO_STOP_MAINTENANCE_CMD= "repository-maintenance-stop";

    //maintenance types
    public static final String REPO_MAINTENANCE_CHECK    = "selfheal";
    public static final String REPO_MAINTENANCE_VERIFY   = "verify";
    public static final String REPO_MAINTENANCE_RECLAIM  = "spacereclaim";

    public static final String TENANT_LIST_CMD          = "tenant-list";
    public static final String TENANT_INFO_CMD          = "tenant-info";
    public static final String TENANT_ENABLE_CMD        = "tenant-enable";
    public static final String TENANT_DISABLE_CMD       = "tenant-disable";
    public static final String MSP_CERTIFICATE_ACCEPT_CMD = "msp-certificate-accept";

    /**
     * Discovery-item commands use the word "inventory" in their values, although their fields
     * carry the DI_ prefix.
     */
    public static final String DI_LIST_CMD              = "inventory-list";
    public static final String DI_UPDATE_CMD            = "inventory-update";
    public static final String DI_INFO_CMD              = "inventory-info";

    public static final String TRANSPORTER_LIST_CMD     = "transporter-list";
    public static final String TRANSPORTER_UPDATE_CMD   = "transporter-update";
    public static final String TRANSPORTER_INFO_CMD     = "transporter-info";

    /**
     * A null default means there is no fallback credential, so code reading these must handle null
     * rather than an empty string.
     */
    public static final String DEFAULT_USER       = null;
    public static final String DEFAULT_PASSWORD   = null;
    public static final String DEFAULT_HOST       = "localhost";
    /**
     * The port is kept as the string "4443", like the other option values, and must be parsed
     * wherever a number is needed.
     */
    public static final String DEFAULT_PORT       = "4443";
    public static final String APP_NAME           = "cli";

    /**
     * The master tenant id is the string "0", so it must be compared with equals rather than as a
     * number.
     */
    public static final String MASTER_TENANT_UUID = "0";

    public static final String OTP_CODE = "token";
    /**
     * Like the user and password defaults, a missing token stays null instead of falling back to
     * some value.
     */
    public static final String DEFAULT_OTP_CODE = null;


    /**
     * Double-brace initialisation makes an anonymous HashSet subclass whose instance initializer
     * adds both tags when the class loads; tags use the same language_COUNTRY form that Bootstrap
     * builds, such as "en_US".
     */
    public static final Set<String> SUPPORTED_LANGUAGES = new HashSet<String>() {
        {
            add("en_US");
            add("es_ES");
        }
    };
}

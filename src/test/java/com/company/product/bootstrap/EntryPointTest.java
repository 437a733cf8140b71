/*
 * Runs the command line end to end through CliRun, mostly after a login against DirectorStub, and
 * checks exit codes and printed text for usage, unknown commands, the Spanish locale, refused
 * logins, job tables, the lang option and MSP certificate acceptance.
 */
package com.company.product.bootstrap;

import com.company.product.constants.CliConstants;
import com.company.product.services.i18n.Lang;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.junit.jupiter.api.Test;

import java.io.IOException;
import java.util.Locale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EntryPointTest {

    @Test
    void startPrintsUsageAndSetsExitCodes() throws IOException {
        CliRun none = CliRun.run();
        assertEquals(CliConstants.EXIT_NO_ARGUMENTS_SUPPLIED, none.code);
        // With no arguments the usage text is printed, and the exit code marks that nothing was
        // supplied.
        assertTrue(none.out.startsWith("usage: cli"), none.out);
        assertTrue(none.out.contains("--job-list"), none.out);
        assertEquals(CliConstants.EXIT_NORMAL, CliRun.run("--help").code);
        // -? must print exactly the same usage text as a run with no arguments at all.
        assertEquals(none.out, CliRun.run("-?").out);
        assertEquals(CliConstants.EXIT_UNKNOWN_COMMAND, CliRun.run("--bogus").code);
        // A login option with no command still counts as an unknown command.
        assertEquals(CliConstants.EXIT_UNKNOWN_COMMAND, CliRun.run("--username", "admin").code);
        // Two commands in one call are rejected as an invalid command line, even after a
        // successful login.
        CliRun two = CliRun.login(CliRun.data(), "--job-list", "--msp-certificate-accept");
        assertEquals(CliConstants.EXIT_UNKNOWN_COMMAND, two.code);
        assertTrue(two.out.startsWith("Invalid command line: "), two.out);
        // The rejection output must name neither LoginManagement nor saveMspInfo.
        assertFalse(two.out.contains("LoginManagement") || two.out.contains("saveMspInfo"), two.out);
    }

    @Test
    void messagesAndHeadersFollowTheSpanishLocale() throws IOException {
        // The finally block restores Locale.US rather than the earlier default, so later tests
        // print English whatever locale the JVM started with.
        Lang.setDefaultLocale(new Locale("es", "ES"));
        try {
            assertTrue(CliRun.run().out.startsWith("uso: cli"));
            CliRun run = CliRun.login(CliRun.data(), "--job-list");
            assertTrue(run.out.contains("ID     Nombre"), run.out);
            // The header line ends right after its last word because printTable strips the
            // trailing padding.
            assertTrue(run.out.contains("Ejec. actual   Última ejecución\n"), run.out);
            assertTrue(run.out.contains("En curso 45%   Correcta: 5 correctas"), run.out);
            CliRun plural = CliRun.login(CliRun.data(), "--inventory-list");
            assertTrue(plural.out.contains("Cuenta de almac. de Azure Correcto     3 contenedores de blobs, "), plural.out);
            assertTrue(plural.out.contains("Cabina HPE Nimble         Correcto     4 volúmenes\n"), plural.out);
            assertTrue(plural.out.contains(" 8 volúmenes, 2 instantáneas\n"), plural.out);
            assertTrue(plural.out.contains(" 3 hosts de Hyper-V, 40 MVs\n"), plural.out);
            assertTrue(plural.out.contains("Org. de Microsoft 365     Correcto     25 buzones, "), plural.out);
            // Setting each count to 1 on a fresh copy switches the same rows to their singular
            // forms.
            ObjectNode data = CliRun.data();
            ((ObjectNode) data.at("/inventory/AzureDiscovery/0")).put("azureBlobContainerCount", 1);
            ((ObjectNode) data.at("/inventory/HpeNimbleDiscoveryManagement/0")).put("volumeCount", 1);
            ((ObjectNode) data.at("/inventory/NutanixDiscovery/0")).put("hostCount", 1);
            ((ObjectNode) data.at("/inventory/Office365Discovery/0")).put("mailboxCount", 1);
            CliRun singular = CliRun.login(data, "--inventory-list");
            assertTrue(singular.out.contains(" 1 contenedor de blobs, "), singular.out);
            assertTrue(singular.out.contains(" 1 volumen\n"), singular.out);
            assertTrue(singular.out.contains(" 1 host de Nutanix, 1 MV\n"), singular.out);
            assertTrue(singular.out.contains(" 1 buzón, "), singular.out);
            // Without credentials, the missing-login message is localized as well.
            assertTrue(CliRun.run("--job-list").out.contains("se necesitan un usuario y una contraseña"));
        } finally {
            Lang.setDefaultLocale(Locale.US);
        }
    }

    @Test
    void loginIsRefusedWithExitTwo() throws IOException {
        // The stub's password is changed, so the credentials CliRun.login sends no longer match
        // and login is refused.
        CliRun wrong = CliRun.login(CliRun.data().put("password", "other"), "--job-list");
        assertEquals(CliConstants.EXIT_CANNOT_LOGIN, wrong.code);
        assertTrue(wrong.out.contains("Login failed: Invalid username or password"), wrong.out);

        // Without a username the login is refused with a message asking for both a username and a
        // password.
        CliRun missing = CliRun.run("--password", "secret", "--job-list");
        assertEquals(CliConstants.EXIT_CANNOT_LOGIN, missing.code);
        assertTrue(missing.out.contains("a username and a password are needed"), missing.out);

        // Once the stub holds a token, login needs the matching --token; leaving it out fails, and
        // --tenant 7 without a token fails too.
        ObjectNode data = CliRun.data().put("token", "123456");
        assertEquals(CliConstants.EXIT_CANNOT_LOGIN, CliRun.login(data, "--job-list").code);
        assertEquals(CliConstants.EXIT_NORMAL, CliRun.login(data, "--token", "123456", "--job-list").code);
        assertEquals(CliConstants.EXIT_CANNOT_LOGIN, CliRun.login(data, "--tenant", "7", "--job-list").code);
    }

    @Test
    void loginFailsWhenTheDirectorCannotBeReached() throws IOException {
        // Starting and then stopping a server yields a port that nothing listens on, so the
        // connection fails and the message names that address.
        com.sun.net.httpserver.HttpServer server = stubs.DirectorStub.start(0, CliRun.data());
        String port = String.valueOf(server.getAddress().getPort());
        server.stop(0);
        CliRun run = CliRun.run("--port", port, "--username", "admin", "--password", "secret", "--job-list");
        assertEquals(CliConstants.EXIT_CANNOT_LOGIN, run.code);
        assertTrue(run.out.contains("cannot reach the director at http://localhost:" + port), run.out);
    }

    @Test
    void jobListPrintsOneRowPerJob() throws IOException {
        CliRun run = CliRun.login(CliRun.data(), "--job-list");
        assertEquals(CliConstants.EXIT_NORMAL, run.code);
        assertTrue(run.out.contains("\nID     Name"), run.out);
        // The name column pads to 51 characters plus a space: Daily VMs is 9 characters followed
        // by 43 spaces. The current-run column is 14 wide, so Running (45%) is followed by two
        // spaces.
        assertTrue(run.out.contains("\n1      Daily VMs" + " ".repeat(43)
                + "Running (45%)  Successful: 5 ok, 0 stopped, 0 failed, 1 skipped\n"), run.out);
        // Job 2 is neither running nor enabled, so its current-run cell is Disabled.
        assertTrue(run.out.contains("\n2      Weekly files" + " ".repeat(40)
                + "Disabled       Failed: 2 ok, 1 stopped, 3 failed, 0 skipped\n"), run.out);
        // Job 3 has no last run, so its last-run cell is No runs.
        assertTrue(run.out.contains("\n3      (removed)" + " ".repeat(43) + "Idle           No runs\n"), run.out);

        ObjectNode data = CliRun.data();
        // putArray replaces the jobs with an empty array; the empty job list ends with No items.
        // and still exits normally.
        data.putArray("jobs");
        CliRun empty = CliRun.login(data, "--job-list");
        assertEquals(CliConstants.EXIT_NORMAL, empty.code);
        assertTrue(empty.out.endsWith("No items.\n"), empty.out);
    }

    @Test
    void jobInfoPrintsTheJobsAskedFor() throws IOException {
        CliRun run = CliRun.login(CliRun.data(), "--job-info", "2", "1");
        assertEquals(CliConstants.EXIT_NORMAL, run.code);
        // Jobs are printed in the order asked for, 2 before 1, and a job that was not asked for is
        // left out.
        assertTrue(run.out.indexOf("\n2      Weekly files") < run.out.indexOf("\n1      Daily VMs"), run.out);
        assertFalse(run.out.contains("(removed)"), run.out);

        CliRun bad = CliRun.login(CliRun.data(), "--job-info", "1", "x");
        assertEquals(CliConstants.EXIT_COMMAND_FAILED, bad.code);
        // A non-numeric id fails the command with the number parser's message after the Command
        // failed prefix.
        assertTrue(bad.out.contains("Command failed: For input string: \"x\""), bad.out);
    }

    @Test
    void langMakesTheBuiltInModuleDefault() throws IOException {
        ObjectNode data = CliRun.data();
        // The stub's data node is changed in place: after --lang es_ES the second localization
        // module is the default and the first no longer is.
        assertEquals(CliConstants.EXIT_NORMAL, CliRun.login(data, "--lang", "es_ES").code);
        assertFalse(data.at("/localizationModules/0/default").asBoolean());
        assertTrue(data.at("/localizationModules/1/default").asBoolean());

        // An unsupported locale prints Invalid locale yet exits normally, and the output must not
        // name makeLocalizationModuleDefault.
        CliRun invalid = CliRun.login(data, "--lang", "fr_FR");
        assertEquals(CliConstants.EXIT_NORMAL, invalid.code);
        assertTrue(invalid.out.contains("Invalid locale"), invalid.out);
        assertFalse(invalid.out.contains("makeLocalizationModuleDefault"), invalid.out);
    }

    @Test
    void mspCertificateAcceptReportsTheDirectorsAnswer() throws IOException {
        ObjectNode data = CliRun.data();
        // The same data is reused, so the second call sees the certificate already accepted and
        // fails with the director's message.
        CliRun accepted = CliRun.login(data, "--msp-certificate-accept");
        assertEquals(CliConstants.EXIT_NORMAL, accepted.code);
        assertTrue(accepted.out.endsWith("Done.\n"), accepted.out);
        assertTrue(data.at("/msp/certificateAccepted").asBoolean());

        CliRun none = CliRun.login(data, "--msp-certificate-accept");
        assertEquals(CliConstants.EXIT_COMMAND_FAILED, none.code);
        assertTrue(none.out.contains("Command failed: No MSP certificate is waiting to be accepted"), none.out);
    }
}

/*
 * Tests inventory-list and inventory-info end to end through CliRun and DirectorStub. They use
 * either the data file's inventory or an inline JSON inventory swapped in by list(). Rows are
 * matched as whole lines built by row(), so the assertions depend on the table's column widths as
 * well as on the text each platform produces.
 */
package com.company.product.bootstrap;

import com.company.product.constants.CliConstants;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.junit.jupiter.api.Test;

import java.io.IOException;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class InventoryCommandTest {

    /**
     * One vid per platform in the data file; both the list test and the info test iterate it, so
     * every platform's integration is exercised.
     */
    private static final String[] VIDS = {"AWS:1", "AZURE:1", "BACKBLAZE:1", "HPE3PAR:1", "HPE_NIMBLE:1", "HYPERV:1",
        "NAS:1", "NETAPP:1", "NUTANIX:1", "OFFICE365:1", "ORACLE_RMAN:1", "PHYSICAL:1", "PROXMOX:1", "S3_COMPATIBLE:1"};

    private static String row(String vid, String name, String type, String state, String description) {
        // Pads the vid to 30, the name and type to 25 and the state to 12, each with one trailing
        // space, as printTable does. The description is not padded because the last cell's padding
        // is stripped, and the surrounding newlines pin the row to a whole line. When a Status
        // column is present, its padded cell is passed inside description.
        return String.format("\n%-30s %-25s %-25s %-12s %s\n", vid, name, type, state, description);
    }

    /**
     * The inventory-list output of a director whose inventory is the given JSON.
     */
    private static CliRun list(String inventory) throws IOException {
        ObjectNode data = CliRun.data();
        // set replaces the whole inventory object, so only the platforms in the given JSON have
        // items.
        data.set("inventory", CliRun.MAPPER.readTree(inventory));
        return CliRun.login(data, "--inventory-list");
    }

    @Test
    void inventoryListPrintsTheItemsOfEveryPlatform() throws IOException {
        CliRun run = CliRun.login(CliRun.data(), "--inventory-list");
        assertEquals(CliConstants.EXIT_NORMAL, run.code, run.out);
        // The header uses the same 30, 25, 25 and 12 column widths: VID plus 28 spaces makes 31
        // characters.
        assertTrue(run.out.contains("\nVID" + " ".repeat(28) + "Name" + " ".repeat(22) + "Type" + " ".repeat(22)
                + "State        Description\n"), run.out);
        for (String vid : VIDS) {
            assertTrue(run.out.contains("\n" + vid + " "), vid);
        }
        assertTrue(run.out.contains(row("AZURE:1", "corpstorage", "Azure storage account", "OK",
                "3 blob containers, Blob storage")), run.out);
        assertTrue(run.out.contains(row("HYPERV:1", "hv-cluster", "Hyper-V cluster", "OK", "3 Hyper-V hosts, 40 VMs")));
        assertTrue(run.out.contains(row("NAS:1", "filer", "NAS file share", "Error", "//filer/share")));
        // A count of 1 stays singular beside plural counts, as in 1 site next to 3 teams.
        assertTrue(run.out.contains(row("OFFICE365:1", "example.com", "Microsoft 365 org.", "OK",
                "25 mailboxes, 20 OneDrives, 1 site, 3 teams")), run.out);
        assertTrue(run.out.contains(row("ORACLE_RMAN:1", "orcl-prod", "Oracle database", "OK", "ORCL")));
        assertTrue(run.out.contains(row("PHYSICAL:1", "web-01", "Physical machine", "OK", "LINUX 2.0 MB")));
    }

    @Test
    void oneItemGetsTheStatusColumnAndNoneTheHeadersAlone() throws IOException {
        CliRun one = list("{\"NasDiscovery\": [{\"vid\": \"NAS:4\", \"name\": \"filer\", \"state\": \"OK\","
                + " \"status\": \"REFRESHING\", \"path\": \"/export\"}]}");
        // With a single item the table gains a Status column between State and Description.
        assertTrue(one.out.contains("State        Status       Description\n"), one.out);
        // Refreshing is 10 characters, padded to the status width of 12 plus a space, hence three
        // spaces before /export.
        assertTrue(one.out.contains(row("NAS:4", "filer", "NAS file share", "OK", "Refreshing   /export")), one.out);

        // A null list for a platform is handled as no items: the command succeeds and prints only
        // the headers and the rule.
        CliRun none = list("{\"HpeNimbleDiscoveryManagement\": null}");
        assertEquals(CliConstants.EXIT_NORMAL, none.code);
        // Unlike the empty job list, nothing follows the rule. Under ConsoleService's rule
        // formula, 156 dashes = (31 + 26 + 26 + 13 + w + 1) − 1, so the description column is w =
        // 60 wide.
        assertTrue(none.out.endsWith("State        Description\n" + "-".repeat(156) + "\n"), none.out);
    }

    @Test
    void inventoryInfoPrintsTheItemOfTheVidsPlatform() throws IOException {
        for (String vid : VIDS) {
            // Each vid gets a fresh server and login.
            CliRun run = CliRun.login(CliRun.data(), "--inventory-info", vid);
            assertEquals(CliConstants.EXIT_NORMAL, run.code, run.out);
            assertTrue(run.out.contains("\n" + vid + " "), run.out);
        }
        CliRun aws = CliRun.login(CliRun.data(), "--inventory-info", "AWS:2");
        // inventory-info prints one item, so its table carries the Status column too.
        assertTrue(aws.out.contains("State        Status       Description\n"), aws.out);
        assertTrue(aws.out.contains(row("AWS:2", "Archive", "Wasabi", "Warning", "Idle         4 buckets")), aws.out);
    }

    @Test
    void inventoryInfoFailsForABadOrUnknownVid() throws IOException {
        CliRun notNumeric = CliRun.login(CliRun.data(), "--inventory-info", "AWS:x");
        assertEquals(CliConstants.EXIT_COMMAND_FAILED, notNumeric.code);
        // A non-numeric id after the colon fails with the number parser's message.
        assertTrue(notNumeric.out.contains("Command failed: For input string: \"x\""), notNumeric.out);

        CliRun missing = CliRun.login(CliRun.data(), "--inventory-info", "NETAPP:9");
        assertEquals(CliConstants.EXIT_COMMAND_FAILED, missing.code);
        // An unknown id on a known platform fails with a message naming the platform's inventory
        // key and the id.
        assertTrue(missing.out.contains("Command failed: No NetAppDiscovery item 9"), missing.out);

        CliRun noPlatform = CliRun.login(CliRun.data(), "--inventory-info", "VMWARE:1");
        assertEquals(CliConstants.EXIT_COMMAND_FAILED, noPlatform.code);
        // A platform with no integration fails through the c.di.type.unknown check in
        // InfoDiscoveryItemCommand.
        assertTrue(noPlatform.out.contains("no platform has items of the vid VMWARE:1"), noPlatform.out);
    }

    @Test
    void awsDescribesWasabiByBucketsAndTheRestByInstancesToo() throws IOException {
        CliRun run = CliRun.login(CliRun.data(), "--inventory-list");
        // AWS:1 lists instances and buckets, with 1 bucket in the singular, while AWS:2 lists only
        // its bucket count.
        assertTrue(run.out.contains(row("AWS:1", "Production", "AWS", "OK", "12 instances, 1 bucket")), run.out);
        assertTrue(run.out.contains(row("AWS:2", "Archive", "Wasabi", "Warning", "4 buckets")), run.out);
    }

    @Test
    void azureWithoutAnAccountTypeShowsGeneralPurposeV2() throws IOException {
        CliRun run = list("{\"AzureDiscovery\": [{\"vid\": \"AZURE:1\", \"name\": \"a\", \"state\": \"OK\","
                + " \"azureBlobContainerCount\": 1}, {\"vid\": \"AZURE:2\", \"name\": \"b\", \"state\": \"OK\"}]}");
        // AZURE:1 has no account type and shows General purpose v2; AZURE:2, which also lacks a
        // container count, is in the data but not checked.
        assertTrue(run.out.contains(row("AZURE:1", "a", "Azure storage account", "OK",
                "1 blob container, General purpose v2")), run.out);
    }

    @Test
    void hpeArraysMentionSnapshotsOnlyWhenThereAreSome() throws IOException {
        CliRun run = CliRun.login(CliRun.data(), "--inventory-list");
        // HPE3PAR:1 names its 2 snapshots, while HPE_NIMBLE:1 has none and shows its volumes
        // alone.
        assertTrue(run.out.contains(row("HPE3PAR:1", "3par-01", "HPE 3PAR array", "OK", "8 volumes, 2 snapshots")));
        assertTrue(run.out.contains(row("HPE_NIMBLE:1", "nimble-01", "HPE Nimble array", "OK", "4 volumes")), run.out);
    }

    @Test
    void hostPlatformsTypeByTheTargetVidAndCountHostsWhenThereAreSome() throws IOException {
        CliRun run = list("{\"HypervDiscovery\": [{\"vid\": \"HYPERV:1\", \"name\": \"h\", \"state\": \"OK\","
                + " \"vmCount\": 2, \"targetVid\": \"HYPERV_HOST:1\"}],"
                + " \"NutanixDiscovery\": [{\"vid\": \"NUTANIX:1\", \"name\": \"n\", \"state\": \"OK\", \"hostCount\": 1,"
                + " \"vmCount\": 1, \"targetVid\": \"NUTANIX_CLUSTER:2\"}],"
                + " \"ProxmoxDiscovery\": [{\"vid\": \"PROXMOX:1\", \"name\": \"p\", \"state\": \"OK\", \"hostCount\": 0,"
                + " \"vmCount\": 3, \"targetVid\": \"PROXMOX_HOST\"}]}");
        // The Type column follows the target vid's prefix: HYPERV_HOST gives a host type,
        // NUTANIX_CLUSTER a cluster type, and PROXMOX_HOST without an id gives N/A. Hosts are
        // counted only when there are some, so the Hyper-V item with no hostCount and the Proxmox
        // item with 0 show VMs alone.
        assertTrue(run.out.contains(row("HYPERV:1", "h", "Hyper-V host", "OK", "2 VMs")), run.out);
        assertTrue(run.out.contains(row("NUTANIX:1", "n", "Nutanix cluster", "OK", "1 Nutanix host, 1 VM")), run.out);
        assertTrue(run.out.contains(row("PROXMOX:1", "p", "N/A", "OK", "3 VMs")), run.out);

        // A target prefix from another platform fails the command with Enum.valueOf's No enum
        // constant message.
        CliRun wrongType = list("{\"NutanixDiscovery\": [{\"vid\": \"NUTANIX:1\", \"name\": \"n\", \"state\": \"OK\","
                + " \"targetVid\": \"HYPERV_HOST:1\"}]}");
        assertEquals(CliConstants.EXIT_COMMAND_FAILED, wrongType.code);
        assertTrue(wrongType.out.contains("No enum constant"), wrongType.out);
    }

    @Test
    void physicalMachineWithoutSizeOrTargetShowsItsOsAlone() throws IOException {
        CliRun run = list("{\"PhysicalDiscovery\": [{\"vid\": \"PHYSICAL:1\", \"name\": \"pc\", \"state\": \"OK\","
                + " \"type\": \"WINDOWS\"}, {\"vid\": \"PHYSICAL:2\", \"name\": \"db\", \"state\": \"OK\","
                + " \"type\": \"LINUX\", \"sizeKb\": 3145728, \"targetVid\": \"PHYSICAL_MACHINE:2\"}]}");
        // PHYSICAL:1 has neither a target nor a size, so its type is N/A and its description is
        // the OS alone.
        assertTrue(run.out.contains(row("PHYSICAL:1", "pc", "N/A", "OK", "WINDOWS")), run.out);
        // 3145728 KB is 3 × 1024 × 1024 KB, which reads 3.0 GB in binary units.
        assertTrue(run.out.contains(row("PHYSICAL:2", "db", "Physical machine", "OK", "LINUX 3.0 GB")), run.out);
    }
}

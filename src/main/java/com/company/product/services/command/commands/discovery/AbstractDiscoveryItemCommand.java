/*
 * Gives discovery-item commands two shared tools: a map from platform type to that platform's
 * discovery integration, and console-table printing of discovery items. getIntegrations builds a
 * new integration for each platform, each bound to the context passed in. Both printInfo overloads
 * turn items into rows through addToLine and then hand the rows to printLines. The row shape and
 * the header set are both chosen by whether exactly one item is printed. Because the two choices
 * agree, each row always has as many cells as the table has headers.
 */
package com.company.product.services.command.commands.discovery;

import com.company.product.hypervisors.aws.AwsDiscoveryItemIntegration;
import com.company.product.hypervisors.azure.AzureDiscoveryItemIntegration;
import com.company.product.hypervisors.backblaze.BackblazeDiscoveryItemIntegration;
import com.company.product.hypervisors.hpe3par.Hpe3ParDiscoveryItemIntegration;
import com.company.product.hypervisors.hpe3par.HpeNimbleDiscoveryItemIntegration;
import com.company.product.hypervisors.hyperv.HypervDiscoveryItemIntegration;
import com.company.product.hypervisors.nas.NasDiscoveryItemIntegration;
import com.company.product.hypervisors.netapp.NetAppDiscoveryItemIntegration;
import com.company.product.hypervisors.nutanix.NutanixDiscoveryItemIntegration;
import com.company.product.hypervisors.office365.Office365DiscoveryItemIntegration;
import com.company.product.hypervisors.oraclerman.OracleRmanDiscoveryItemIntegration;
import com.company.product.hypervisors.physical.PhysicalDiscoveryItemIntegration;
import com.company.product.hypervisors.proxmox.ProxmoxDiscoveryItemIntegration;
import com.company.product.hypervisors.s3compatible.S3CompatibleDiscoveryItemIntegration;
import com.company.product.services.command.base.AbstractExtDirectCommand;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.commands.discovery.integration.DiscoveryItemIntegration;
import com.company.product.services.command.commands.discovery.integration.dto.DiscoveryItemInfo;
import com.company.product.services.console.call.PrintTableRequest;
import com.company.product.services.i18n.Lang;
import com.company.product.utils.CliUtils;
import com.company.product.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractDiscoveryItemCommand extends AbstractExtDirectCommand {

    /**
     * The integration of each platform, keyed by the TYPE that its items' vids carry.
     */
    protected Map<String, DiscoveryItemIntegration> getIntegrations(CommandContext context) {
        // A LinkedHashMap keeps the order of the puts below, so iterating the map visits AWS first
        // and S3_COMPATIBLE last. Each call creates fresh integration objects, so integrations
        // from one call are never shared with another context.
        Map<String, DiscoveryItemIntegration> integrations = new LinkedHashMap<>();
        integrations.put("AWS", new AwsDiscoveryItemIntegration(context));
        integrations.put("AZURE", new AzureDiscoveryItemIntegration(context));
        integrations.put("BACKBLAZE", new BackblazeDiscoveryItemIntegration(context));
        integrations.put("HPE3PAR", new Hpe3ParDiscoveryItemIntegration(context));
        integrations.put("HPE_NIMBLE", new HpeNimbleDiscoveryItemIntegration(context));
        integrations.put("HYPERV", new HypervDiscoveryItemIntegration(context));
        integrations.put("NAS", new NasDiscoveryItemIntegration(context));
        integrations.put("NETAPP", new NetAppDiscoveryItemIntegration(context));
        integrations.put("NUTANIX", new NutanixDiscoveryItemIntegration(context));
        integrations.put("OFFICE365", new Office365DiscoveryItemIntegration(context));
        integrations.put("ORACLE_RMAN", new OracleRmanDiscoveryItemIntegration(context));
        integrations.put("PHYSICAL", new PhysicalDiscoveryItemIntegration(context));
        integrations.put("PROXMOX", new ProxmoxDiscoveryItemIntegration(context));
        integrations.put("S3_COMPATIBLE", new S3CompatibleDiscoveryItemIntegration(context));
        return integrations;
    }

    /**
     * Each row is built with the full list size, so a one-element list prints exactly as
     * printInfo(DiscoveryItemInfo) does, with the status column. An empty list gives no rows and
     * falls to the five-column headers.
     */
    protected void printInfo(List<DiscoveryItemInfo> items) {
        List<String[]> lines = new ArrayList<>(items.size());
        for (DiscoveryItemInfo itemInfo : items) {
            // The total count is passed instead of the index, so every row takes the same shape as
            // the header that printLines will pick.
            addToLine(itemInfo, lines, items.size());
        }

        // By this point lines.size() equals items.size(), because addToLine adds exactly one row
        // per item; printLines relies on this.
        printLines(lines);
    }

    protected void printInfo(DiscoveryItemInfo itemInfo) {
        // The capacity is 1 because exactly one row is added, and that makes printLines choose the
        // six-column layout.
        List<String[]> lines = new ArrayList<>(1);
        addToLine(itemInfo, lines, 1);

        printLines(lines);
    }

    /**
     * A single item is printed with an additional status column.
     */
    private void printLines(List<String[]> lines) {
        // The check counts rows, not items. It matches the itemsSize test in addToLine only
        // because each item yields one row.
        if (lines.size() == 1) {
            // Six headers with widths 30, 25, 25, 12, 12 and 60. Status sits between state and
            // description, the same order as the six-cell rows built in addToLine.
            getConsoleService().printTable(new PrintTableRequest().
                    setHeaders(CollectionUtils.arl(Lang.get("c.di.vid"), Lang.get("c.di.name"), Lang.get("c.di.type"), Lang.get("c.di.state"), Lang.get("c.di.status"), Lang.get("c.di.description"))).
                    setLines(lines).setWidths(CollectionUtils.arl(30, 25, 25, 12, 12, 60)));
        } else {
            // Five headers with widths 30, 25, 25, 12 and 60. Status is left out, matching the
            // five-cell rows.
            getConsoleService().printTable(new PrintTableRequest().
                    setHeaders(CollectionUtils.arl(Lang.get("c.di.vid"), Lang.get("c.di.name"), Lang.get("c.di.type"), Lang.get("c.di.state"), Lang.get("c.di.description"))).
                    setLines(lines).setWidths(CollectionUtils.arl(30, 25, 25, 12, 60)));
        }
    }

    private void addToLine(DiscoveryItemInfo itemInfo, List<String[]> lines, int itemsSize) {
        // The state text is needed in both row shapes. The status text is looked up only for a
        // single item.
        String state = CliUtils.getItemStateDescription(itemInfo.getState());
        if (itemsSize == 1) {
            String status = CliUtils.getItemStatusDescription(itemInfo.getStatus());
            // String.valueOf on the String vid resolves to the Object overload, so a null vid
            // prints as "null". The name, type and description values are passed through as they
            // are and may be null.
            lines.add(new String[]{String.valueOf(itemInfo.getVid()), itemInfo.getName(), itemInfo.getType(),
                state, status, itemInfo.getDescription()});
        } else {
            lines.add(new String[]{String.valueOf(itemInfo.getVid()), itemInfo.getName(), itemInfo.getType(),
                state, itemInfo.getDescription()});
        }
    }
}

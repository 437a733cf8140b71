/*
 * Prints one discovery item chosen by vid: the first element of ApiUtils.fromVid(vid) picks an
 * integration from the inherited getIntegrations map, that integration fetches the item, and the
 * inherited printInfo prints it.
 */
package com.company.product.services.command.commands.discovery;

import com.company.product.api.util.ApiUtils;
import com.company.product.constants.CliConstants;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.base.CommandResponse;
import com.company.product.services.command.commands.discovery.integration.DiscoveryItemIntegration;
import com.company.product.services.i18n.Lang;

/**
 * Prints the discovery item of the vid in the inventory-info option, read through the integration
 * of the platform that the vid's TYPE names.
 */
public class InfoDiscoveryItemCommand extends AbstractDiscoveryItemCommand {

    @Override
    public CommandResponse run(CommandContext context) throws CommandException {
        String vid = context.getOptionValue(CliConstants.DI_INFO_CMD);
        DiscoveryItemIntegration integration = getIntegrations(context).get(ApiUtils.fromVid(vid)[0]);
        // A vid whose leading part has no integration, such as VMWARE:1 in the tests, ends here
        // with a localized CommandException instead of a NullPointerException on the next line.
        if (integration == null) {
            throw new CommandException(Lang.get("c.di.type.unknown", vid));
        }
        printInfo(integration.getDiscoveryItem(vid));
        return CommandResponse.success();
    }
}

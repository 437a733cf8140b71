/*
 * Lists the discovery items of all platforms at once by asking every integration in the inherited
 * getIntegrations map for its items and printing the combined list through printInfo as one table.
 */
package com.company.product.services.command.commands.discovery;

import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.base.CommandResponse;
import com.company.product.services.command.commands.discovery.integration.DiscoveryItemIntegration;
import com.company.product.services.command.commands.discovery.integration.dto.DiscoveryItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Prints the discovery items of every platform.
 */
public class ListDiscoveryItemsCommand extends AbstractDiscoveryItemCommand {

    @Override
    public CommandResponse run(CommandContext context) throws CommandException {
        List<DiscoveryItemInfo> items = new ArrayList<>();
        for (DiscoveryItemIntegration integration : getIntegrations(context).values()) {
            items.addAll(integration.getDiscoveryItems());
        }
        // An empty combined list is still passed on; the tests show it printing only the headers
        // and the rule.
        printInfo(items);
        return CommandResponse.success();
    }
}

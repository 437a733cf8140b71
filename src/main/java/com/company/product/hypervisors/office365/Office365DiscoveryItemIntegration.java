/*
 * Adapts the Office365 discovery service to the generic discovery-item contract, mapping each
 * Office365 record to a DiscoveryItemInfo. Each public call builds a new service adaptor from the
 * command context, fetches the records, and routes every one through the private mapper. The
 * mapper sets a fixed localized type label and a description summarizing mailbox, OneDrive, site
 * and team counts. Any exception on the way is rethrown as CommandException.
 */
package com.company.product.hypervisors.office365;

import com.company.product.api.hypervisors.office365.discovery.Office365Discovery;
import com.company.product.api.hypervisors.office365.discovery.dto.GetOffice365DiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.office365.discovery.dto.Office365DiscoveryItemDto;
import com.company.product.api.util.ApiUtils;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.commands.discovery.integration.DiscoveryItemIntegration;
import com.company.product.services.command.commands.discovery.integration.dto.DiscoveryItemInfo;
import com.company.product.services.i18n.Lang;
import com.company.product.utils.CliUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Office365 discovery item adaptor implementation of {@link DiscoveryItemIntegration} that provides the discovery
 * item API.
 */
public class Office365DiscoveryItemIntegration implements DiscoveryItemIntegration {

    // Services.
    private final CommandContext context;

    /**
     * Only the context's adaptor builder is used; adaptors are rebuilt on each call, not held.
     */
    public Office365DiscoveryItemIntegration(CommandContext context) {
        this.context = context;
    }

    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems()
            throws CommandException {
        try {
            final Office365Discovery service = context.getAdaptorBuilder().build(Office365Discovery.class);

            // Items.
            final GetOffice365DiscoveryItemStatesResponseDto response = service.getDiscoveryItems();
            final List<Office365DiscoveryItemDto> responseItems = response.getItems();
            final List<DiscoveryItemInfo> itemList;
            // Null and empty responses both return the immutable empty list; a non-empty one is
            // mapped into a new list in response order.
            if (responseItems != null && !responseItems.isEmpty()) {
                // List response returned.
                itemList = new ArrayList<>();

                for (final Office365DiscoveryItemDto dto : responseItems) {
                    final DiscoveryItemInfo itemInfo = toDto(dto);
                    itemList.add(itemInfo);
                }
            } else {
                // No items returned.
                itemList = Collections.emptyList();
            }

            return itemList;
        } catch (final Exception e) {
            throw new CommandException(e);
        }
    }

    @Override
    public DiscoveryItemInfo getDiscoveryItem(final String vid)
            throws CommandException {
        try {
            final Office365Discovery service = context.getAdaptorBuilder().build(Office365Discovery.class);

            // Item.
            final String[] typeInfo = ApiUtils.fromVid(vid);
            // The second element of the split vid is parsed as the long id; a non-numeric or
            // missing element throws and is wrapped below.
            final Office365DiscoveryItemDto item = service.getDiscoveryItem(Long.valueOf(typeInfo[1]));
            return toDto(item);
        } catch (final Exception e) {
            throw new CommandException(e);
        }
    }

    // Helpers.

    private DiscoveryItemInfo toDto(final Office365DiscoveryItemDto dto) {
        // Four count and label pairs fill the template in a fixed order: mailboxes, OneDrive,
        // sites, teams. Only the mailbox label is pluralized with the flag set to true; the other
        // three pass false. With 2 mailboxes and 0 teams, the template receives 2 and the mailbox
        // label pluralized for 2, and later 0 with the team label pluralized for 0.
        final String description =
                Lang.get("office365.c.di.description", dto.getMailboxCount(),
                        CliUtils.pluralize(Lang.get("name.office365.mailbox"), dto.getMailboxCount(), true),
                        dto.getOneDriveCount(),
                        CliUtils.pluralize(Lang.get("name.office365.one.drive"), dto.getOneDriveCount(), false),
                        dto.getSiteCount(),
                        CliUtils.pluralize(Lang.get("name.office365.sp"), dto.getSiteCount(), false),
                        dto.getTeamCount(),
                        CliUtils.pluralize(Lang.get("name.office365.team"), dto.getTeamCount(), false));
        final String typeName = Lang.get("name.office365.di");
        return new DiscoveryItemInfo().setVid(dto.getVid()).setName(dto.getName()).setState(dto.getState())
                        .setStatus(dto.getStatus()).setType(typeName).setDescription(description);
    }
}

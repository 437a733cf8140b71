/*
 * Adapts the NetApp discovery service to the generic discovery-item contract, producing one
 * DiscoveryItemInfo per NetApp device record. Each public call builds a new service adaptor from
 * the command context, fetches the records, and hands each one to the private mapper. The mapper
 * labels the type with a localized device name and builds a localized description from the volume
 * and snapshot counts. Failures of any kind reach callers only as CommandException.
 */
package com.company.product.hypervisors.netapp;

import com.company.product.api.hypervisors.netapp.discovery.NetAppDiscovery;
import com.company.product.api.hypervisors.netapp.discovery.dto.GetNetAppDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.netapp.discovery.dto.NetAppDiscoveryItemDto;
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

/*
 * NetApp discovery item adaptor implementation of {@link DiscoveryItemIntegration} that provides discovery item API.
 */
public class NetAppDiscoveryItemIntegration implements DiscoveryItemIntegration {

    // Services.
    private final CommandContext context;

    public NetAppDiscoveryItemIntegration(CommandContext context) {
        this.context = context;
    }

    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems()
            throws CommandException {
        try {
            final NetAppDiscovery service = context.getAdaptorBuilder().build(NetAppDiscovery.class);

            // Items.
            final GetNetAppDiscoveryItemStatesResponseDto response = service.getDiscoveryItems();
            final List<NetAppDiscoveryItemDto> responseItems = response.getItems();
            final List<DiscoveryItemInfo> itemList;
            // Null and empty responses both return the immutable empty list. Otherwise items are
            // mapped one by one in response order, and a failure while mapping any one of them
            // aborts the whole call.
            if (responseItems != null && !responseItems.isEmpty()) {
                // List response returned.
                itemList = new ArrayList<>();

                for (final NetAppDiscoveryItemDto dto : responseItems) {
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
            final NetAppDiscovery service = context.getAdaptorBuilder().build(NetAppDiscovery.class);

            // Item.
            final String[] typeInfo = ApiUtils.fromVid(vid);
            // Only the second element of the split vid is used, parsed as the long id the service
            // expects. Parsing or index errors are wrapped in the catch below.
            final NetAppDiscoveryItemDto item = service.getDiscoveryItem(Long.valueOf(typeInfo[1]));
            return toDto(item);
        } catch (final Exception e) {
            throw new CommandException(e);
        }
    }

    // Helpers.

    private DiscoveryItemInfo toDto(final NetAppDiscoveryItemDto dto) {
        // Each count is passed twice, once as a number and once to pluralize the localized noun. A
        // device with 1 volume and 4 snapshots fills the template with 1, the volume label
        // pluralized for 1, then 4, and the snapshot label pluralized for 4.
        final String description =
                Lang.get("netapp.c.di.description", dto.getVolumeCount(),
                        CliUtils.pluralize(Lang.get("name.netapp.volume"), dto.getVolumeCount(), false),
                        dto.getSnapshotCount(),
                        CliUtils.pluralize(Lang.get("name.netapp.snapshot"), dto.getSnapshotCount(), false));
        final String typeName = Lang.get("name.netapp.device");
        return new DiscoveryItemInfo().setVid(dto.getVid()).setName(dto.getName()).setState(dto.getState())
                .setStatus(dto.getStatus()).setType(typeName).setDescription(description);
    }
}

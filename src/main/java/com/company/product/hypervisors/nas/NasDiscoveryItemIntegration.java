/*
 * Adapts the NAS discovery service to the generic discovery-item contract by turning each NAS item
 * record into a DiscoveryItemInfo row. Both lookups build a new service adaptor from the command
 * context on every call, fetch the raw records, and pass each one through the same private mapper.
 * The mapper sets the type to a localized file-system label and the description to the item's
 * path. Any exception raised on the way is rethrown wrapped in CommandException, so callers see
 * one checked failure type.
 */
package com.company.product.hypervisors.nas;

import com.company.product.api.hypervisors.nas.discovery.NasDiscovery;
import com.company.product.api.hypervisors.nas.discovery.dto.GetNasDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.nas.discovery.dto.NasDiscoveryItemDto;
import com.company.product.api.util.ApiUtils;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.commands.discovery.integration.DiscoveryItemIntegration;
import com.company.product.services.command.commands.discovery.integration.dto.DiscoveryItemInfo;
import com.company.product.services.i18n.Lang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Nas discovery item adaptor implementation of {@link DiscoveryItemIntegration} that provides discovery item API.
 */
public class NasDiscoveryItemIntegration implements DiscoveryItemIntegration {

    // Services.
    private final CommandContext context;

    /**
     * The context is kept only to reach its adaptor builder; no adaptor is cached between calls.
     */
    public NasDiscoveryItemIntegration(CommandContext context) {
        this.context = context;
    }

    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems()
            throws CommandException {
        try {
            final NasDiscovery service = context.getAdaptorBuilder().build(NasDiscovery.class);

            // Items.
            final GetNasDiscoveryItemStatesResponseDto response = service.getDiscoveryItems();
            final List<NasDiscoveryItemDto> responseItems = response.getItems();
            final List<DiscoveryItemInfo> itemList;
            // A null list and an empty list both yield the shared immutable empty list, so callers
            // must not add to the result. A non-empty response gets a new mutable list in the
            // response's order.
            if (responseItems != null && !responseItems.isEmpty()) {
                // List response returned.
                itemList = new ArrayList<>();

                for (final NasDiscoveryItemDto dto : responseItems) {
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
            final NasDiscovery service = context.getAdaptorBuilder().build(NasDiscovery.class);

            // Item.
            final String[] typeInfo = ApiUtils.fromVid(vid);
            // The vid is split by ApiUtils.fromVid and its second element is parsed as the numeric
            // item id. A non-numeric or missing part throws, and the catch below turns that into a
            // CommandException.
            final NasDiscoveryItemDto item = service.getDiscoveryItem(Long.valueOf(typeInfo[1]));
            return toDto(item);
        } catch (final Exception e) {
            throw new CommandException(e);
        }
    }

    // Helpers.

    private DiscoveryItemInfo toDto(final NasDiscoveryItemDto dto) {
        final String typeName = Lang.get("name.nas.fs");
        return new DiscoveryItemInfo().setVid(dto.getVid()).setName(dto.getName()).setState(dto.getState())
                .setStatus(dto.getStatus()).setType(typeName).setDescription(dto.getPath());
    }
}

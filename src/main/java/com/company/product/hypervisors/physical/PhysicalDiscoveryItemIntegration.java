/*
 * Converts the physical discovery service's item records into generic DiscoveryItemInfo rows,
 * building a description from the item's type and size. Both public methods ask the command
 * context's adaptor builder for the service on each call. They fetch either the whole list or one
 * item by vid and map each record through toDto. Any exception, including one raised while
 * mapping, leaves as a CommandException. The type label depends only on whether the item's target
 * vid is valid.
 */
package com.company.product.hypervisors.physical;

import com.company.product.api.hypervisors.physical.discovery.PhysicalDiscovery;
import com.company.product.api.hypervisors.physical.discovery.dto.GetPhysicalDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.physical.discovery.dto.PhysicalDiscoveryItemDto;
import com.company.product.api.util.ApiUtils;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.commands.discovery.integration.DiscoveryItemIntegration;
import com.company.product.services.command.commands.discovery.integration.dto.DiscoveryItemInfo;
import com.company.product.services.i18n.Lang;
import com.company.product.utils.RenderingUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhysicalDiscoveryItemIntegration implements DiscoveryItemIntegration {

    private final CommandContext context;

    public PhysicalDiscoveryItemIntegration(CommandContext context) {
        this.context = context;
    }

    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems() throws CommandException {

        try {

            PhysicalDiscovery service = context.getAdaptorBuilder().build(PhysicalDiscovery.class);
            GetPhysicalDiscoveryItemStatesResponseDto response = service.getDiscoveryItems();

            List<PhysicalDiscoveryItemDto> responseItems = response.getItems();

            List<DiscoveryItemInfo> itemList;
            // A null or empty item list yields the immutable Collections.emptyList(). Otherwise
            // the result is a new ArrayList that keeps the service's order.
            if (responseItems != null && !responseItems.isEmpty()) {
                itemList = new ArrayList<>();
                for (PhysicalDiscoveryItemDto dto : responseItems) {
                    DiscoveryItemInfo itemInfo = toDto(dto);
                    itemList.add(itemInfo);
                }
            } else {
                itemList = Collections.emptyList();
            }
            return itemList;

        } catch (Exception e) {
            // Catching Exception means a null response or one item that fails to map aborts the
            // whole list as a single CommandException.
            throw new CommandException(e);
        }
    }

    @Override
    public DiscoveryItemInfo getDiscoveryItem(String vid) throws CommandException {
        try {
            PhysicalDiscovery service = context.getAdaptorBuilder().build(PhysicalDiscovery.class);
            // Element 1 of the parsed vid must be a numeric long id. If it is not numeric, or the
            // array is too short, the exception is wrapped by the catch below.
            String[] typeInfo = ApiUtils.fromVid(vid);
            PhysicalDiscoveryItemDto item = service.getDiscoveryItem(Long.valueOf(typeInfo[1]));

            return toDto(item);

        } catch (Exception e) {
            throw new CommandException(e);
        }
    }


    private DiscoveryItemInfo toDto(PhysicalDiscoveryItemDto dto) {

        // A null size leaves the size text empty. Otherwise the kilobyte count is multiplied by
        // 1024L, and the long literal keeps the product in long range; for example, 2048 KB
        // becomes 2,097,152 bytes before prettyBytes formats it.
        String size = dto.getSizeKb() == null
                ? ""
                : RenderingUtils.prettyBytes(dto.getSizeKb() * 1024L);

        // The description uses the raw enum constant name of the item type, not a localized label,
        // so a null type throws here and the caller wraps it.
        String description = Lang.get("physical.c.di.description",
                dto.getType().name(),
                size);

        // The parsed parts are only tested for null. A target vid that isValidVid rejects yields
        // the "common.na" label, and any valid one yields the "name.physical.pm" label.
        String[] topmostResourceTypeInfo = ApiUtils.isValidVid(dto.getTargetVid())
                ? ApiUtils.fromVid(dto.getTargetVid())
                : null;

        String typeName = topmostResourceTypeInfo == null
                ? Lang.get("common.na")
                : Lang.get("name.physical.pm");

        return new DiscoveryItemInfo()
                .setVid(dto.getVid())
                .setName(dto.getName())
                .setState(dto.getState())
                .setStatus(dto.getStatus())
                .setType(typeName)
                .setDescription(description);
    }
}

/*
 * Converts the Oracle RMAN discovery service's item records into the generic DiscoveryItemInfo
 * rows that discovery commands display. Both public methods ask the command context's adaptor
 * builder for the service on each call. They then fetch either the whole item list or one item by
 * vid, and pass each record through toDto. Any exception raised along the way, including one from
 * mapping, reaches the caller as a CommandException. The context is the only state the class
 * holds.
 */
package com.company.product.hypervisors.oraclerman;

import com.company.product.api.hypervisors.oraclerman.discovery.OracleRmanDiscovery;
import com.company.product.api.hypervisors.oraclerman.discovery.dto.GetOracleRmanDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.oraclerman.discovery.dto.OracleRmanDiscoveryItemDto;
import com.company.product.api.util.ApiUtils;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.commands.discovery.integration.DiscoveryItemIntegration;
import com.company.product.services.command.commands.discovery.integration.dto.DiscoveryItemInfo;
import com.company.product.services.i18n.Lang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OracleRmanDiscoveryItemIntegration implements DiscoveryItemIntegration {

    private final CommandContext context;

    public OracleRmanDiscoveryItemIntegration(CommandContext context) {
        this.context = context;
    }

    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems() throws CommandException {

        try {

            OracleRmanDiscovery service = context.getAdaptorBuilder().build(OracleRmanDiscovery.class);
            GetOracleRmanDiscoveryItemStatesResponseDto response = service.getDiscoveryItems();

            List<OracleRmanDiscoveryItemDto> responseItems = response.getItems();

            List<DiscoveryItemInfo> itemList;
            // A null or empty item list yields Collections.emptyList(), which is immutable, so
            // callers must not add to the result. Otherwise the result is a new ArrayList in the
            // service's order.
            if (responseItems != null && !responseItems.isEmpty()) {
                itemList = new ArrayList<>();
                for (OracleRmanDiscoveryItemDto dto : responseItems) {
                    DiscoveryItemInfo itemInfo = toDto(dto);
                    itemList.add(itemInfo);
                }
            } else {
                itemList = Collections.emptyList();
            }
            return itemList;

        } catch (Exception e) {
            // Because this catches Exception, a null response, a failed mapping or a service error
            // all arrive as one CommandException, and a single bad item aborts the whole list.
            throw new CommandException(e);
        }
    }

    @Override
    public DiscoveryItemInfo getDiscoveryItem(String vid) throws CommandException {
        try {
            OracleRmanDiscovery service = context.getAdaptorBuilder().build(OracleRmanDiscovery.class);
            // Element 1 of the parsed vid must parse as a long id. A non-numeric part throws
            // NumberFormatException and a too-short array throws ArrayIndexOutOfBoundsException,
            // and the catch below wraps both. Element 0 is not used here.
            String[] typeInfo = ApiUtils.fromVid(vid);
            OracleRmanDiscoveryItemDto item = service.getDiscoveryItem(Long.valueOf(typeInfo[1]));

            return toDto(item);

        } catch (Exception e) {
            throw new CommandException(e);
        }
    }


    private DiscoveryItemInfo toDto(OracleRmanDiscoveryItemDto dto) {

        // Every Oracle RMAN item gets the same localized type label, and its database SID becomes
        // the description.
        String typeName = Lang.get("name.oraclerman.database");

        return new DiscoveryItemInfo()
                .setVid(dto.getVid())
                .setName(dto.getName())
                .setState(dto.getState())
                .setStatus(dto.getStatus())
                .setType(typeName)
                .setDescription(dto.getDatabaseSid());
    }
}

/*
 * Converts S3-compatible discovery service records into generic DiscoveryItemInfo rows whose
 * description counts the item's buckets. Both public methods ask the command context's adaptor
 * builder for the service on each call. They fetch either the whole list or one item by vid, and
 * map each record through toDto. Any exception from the service, the vid parsing or the mapping is
 * rethrown as a CommandException. The context is the only state held.
 */
package com.company.product.hypervisors.s3compatible;

import com.company.product.api.hypervisors.s3compatible.discovery.S3CompatibleDiscovery;
import com.company.product.api.hypervisors.s3compatible.discovery.dto.DiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.s3compatible.discovery.dto.S3CompatibleDiscoveryItemDto;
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

public class S3CompatibleDiscoveryItemIntegration implements DiscoveryItemIntegration {

    private final CommandContext context;

    public S3CompatibleDiscoveryItemIntegration(CommandContext context) {
        this.context = context;
    }

    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems() throws CommandException {

        try {

            S3CompatibleDiscovery service = context.getAdaptorBuilder().build(S3CompatibleDiscovery.class);
            DiscoveryItemStatesResponseDto response = service.getDiscoveryItems();

            List<S3CompatibleDiscoveryItemDto> responseItems = response.getItems();

            List<DiscoveryItemInfo> itemList;
            // A null or empty item list yields the immutable Collections.emptyList(), so callers
            // must not modify it. Otherwise the result is a new ArrayList in the service's order.
            if (responseItems != null && !responseItems.isEmpty()) {
                itemList = new ArrayList<>();
                for (S3CompatibleDiscoveryItemDto dto : responseItems) {
                    DiscoveryItemInfo itemInfo = toDto(dto);
                    itemList.add(itemInfo);
                }
            } else {
                itemList = Collections.emptyList();
            }
            return itemList;

        } catch (Exception e) {
            // Catching Exception means a null response or a failing mapping of any item aborts the
            // whole list as one CommandException.
            throw new CommandException(e);
        }
    }

    @Override
    public DiscoveryItemInfo getDiscoveryItem(String vid) throws CommandException {
        try {
            S3CompatibleDiscovery service = context.getAdaptorBuilder().build(S3CompatibleDiscovery.class);
            // Element 1 of the parsed vid must parse as a long id. If it is not numeric or the
            // array is too short, the exception is wrapped by the catch below, and element 0 is
            // not used.
            String[] typeInfo = ApiUtils.fromVid(vid);
            S3CompatibleDiscoveryItemDto item = service.getDiscoveryItem(Long.valueOf(typeInfo[1]));

            return toDto(item);

        } catch (Exception e) {
            throw new CommandException(e);
        }
    }


    private DiscoveryItemInfo toDto(S3CompatibleDiscoveryItemDto dto) {

        // The bucket count fills both the number and the pluralization of the bucket label. For
        // example, a count of 4 yields the pluralized bucket label next to 4.
        String description = Lang.get("s3_compatible.c.di.description",
                dto.getBucketCount(),
                CliUtils.pluralize(Lang.get("name.s3_compatible.bucket"), dto.getBucketCount(), false));

        // Every S3-compatible item gets the same localized type label regardless of its target.
        String typeName = Lang.get("name.s3_compatible.di");

        return new DiscoveryItemInfo()
                .setVid(dto.getVid())
                .setName(dto.getName())
                .setState(dto.getState())
                .setStatus(dto.getStatus())
                .setType(typeName)
                .setDescription(description);

    }

}

/*
 * Adapts the AWS discovery service to the generic DiscoveryItemIntegration view. Each public
 * method builds a new AwsDiscovery adaptor from the CommandContext, fetches one item or all of
 * them, and passes each through toDto to get a DiscoveryItemInfo. That result holds a localized
 * type name and a description of instance and bucket counts. Any exception along the way, mapping
 * errors included, is rethrown wrapped in CommandException.
 */
package com.company.product.hypervisors.aws;

import com.company.product.api.constants.ApiConstants;
import com.company.product.api.hypervisors.aws.discovery.AwsDiscovery;
import com.company.product.api.hypervisors.aws.discovery.dto.AwsDiscoveryItemDto;
import com.company.product.api.hypervisors.aws.discovery.dto.GetAwsDiscoveryItemStatesResponseDto;
import com.company.product.api.util.ApiUtils;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.commands.discovery.integration.DiscoveryItemIntegration;
import com.company.product.services.command.commands.discovery.integration.dto.DiscoveryItemInfo;
import com.company.product.services.core.exceptions.FeatureNotSupportedException;
import com.company.product.services.i18n.Lang;
import com.company.product.utils.CliUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AwsDiscoveryItemIntegration implements DiscoveryItemIntegration {
    private final CommandContext context;

    public AwsDiscoveryItemIntegration(CommandContext context) {
        this.context = context;
    }


    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems() throws CommandException {
        List<DiscoveryItemInfo> itemList;

        try {

            AwsDiscovery service = context.getAdaptorBuilder()
                    .build(AwsDiscovery.class);

            GetAwsDiscoveryItemStatesResponseDto response = service.getDiscoveryItems();
            List<AwsDiscoveryItemDto> responseItems = response.getItems();

            // A null or empty list from the service yields Collections.emptyList(), which cannot
            // be modified, so callers get an empty list and never null.
            if (responseItems != null && !responseItems.isEmpty()) {
                itemList = new ArrayList<>();

                for(AwsDiscoveryItemDto dto: responseItems) {

                    DiscoveryItemInfo itemInfo = toDto(dto);
                    itemList.add(itemInfo);
                }
            }
            else {
                itemList = Collections.emptyList();
            }

        } catch (Exception e) {
            // The broad catch also wraps runtime errors from toDto, such as
            // FeatureNotSupportedException for an unknown type, so callers see only
            // CommandException.
            throw new CommandException(e);
        }

        return itemList;
    }

    @Override
    public DiscoveryItemInfo getDiscoveryItem(String vid) throws CommandException {

        try {

            AwsDiscovery service = context.getAdaptorBuilder()
                    .build(AwsDiscovery.class);

            // Element 1 of the fromVid result must parse as a long id; a malformed vid fails in
            // the array access or Long.valueOf and is rethrown as CommandException.
            String[] typeInfo = ApiUtils.fromVid(vid);

            AwsDiscoveryItemDto item = service.getDiscoveryItem(Long.valueOf(typeInfo[1]));

            return toDto(item);

        } catch (Exception e) {
            throw new CommandException(e);
        }
    }

    private DiscoveryItemInfo toDto(AwsDiscoveryItemDto dto) {

        String description = "";
        // WASABI items are described by bucket count alone; every other type reports instance and
        // bucket counts, each paired with a noun pluralized for its own count.
        if (dto.getType() == ApiConstants.AWS_DI_TYPE.WASABI) {
            description = Lang.get("aws.c.di.description1",
                    dto.getBucketCount(),
                    CliUtils.pluralize(Lang.get("name.aws.bucket"), dto.getBucketCount(), false));
        } else {
            description = Lang.get("aws.c.di.description2",
                    dto.getVmCount(), CliUtils.pluralize(Lang.get("name.aws.instance"), dto.getVmCount(), false),
                    dto.getBucketCount(), CliUtils.pluralize(Lang.get("name.aws.bucket"), dto.getBucketCount(), false));
        }

        String typeName = resolveTypeDisplayName(dto.getType());

        return new DiscoveryItemInfo()
                .setVid(dto.getVid())
                .setName(dto.getName())
                .setState(dto.getState())
                .setStatus(dto.getStatus())
                .setType(typeName)
                .setDescription(description);
    }

    private String resolveTypeDisplayName(ApiConstants.AWS_DI_TYPE type) {

        String displayName;

        // A null type throws NullPointerException at this switch, and any value outside the four
        // cases throws FeatureNotSupportedException; both reach callers as CommandException.
        switch (type) {
            case NORMAL:        displayName = "name.aws.di.type.normal";
                break;
            case US_GOVCLOUD:   displayName = "name.aws.di.type.us.govcloud";
                break;
            case CHINA_BEIJING: displayName = "name.aws.di.type.china.beijing";
                break;
            case WASABI:        displayName = "name.aws.di.type.china.wasabi";
                break;

            default:
                throw new FeatureNotSupportedException("unsupported type: " + type);
        }

        return Lang.get(displayName);
    }
}

/*
 * Adapts the Nutanix discovery service to the generic discovery-item contract, mapping each
 * Nutanix record to a DiscoveryItemInfo. Each public call builds a new service adaptor from the
 * command context and passes every record through the private mapper. The mapper picks one of two
 * localized description templates by host count. It takes the type label from the record's target
 * vid, which resolveTypeDisplayName turns into a host or cluster label. Any exception, including
 * an unsupported target type, surfaces as CommandException.
 */
package com.company.product.hypervisors.nutanix;

import com.company.product.api.constants.ApiConstants;
import com.company.product.api.hypervisors.nutanix.discovery.NutanixDiscovery;
import com.company.product.api.hypervisors.nutanix.discovery.dto.GetNutanixDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.nutanix.discovery.dto.NutanixDiscoveryItemDto;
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

/*
 * Nutanix discovery item adaptor implementation of {@link DiscoveryItemIntegration} that provides discovery item API.
 */
public class NutanixDiscoveryItemIntegration implements DiscoveryItemIntegration {

    // Services.
    private final CommandContext context;

    public NutanixDiscoveryItemIntegration(CommandContext context) {
        this.context = context;
    }

    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems()
            throws CommandException {
        try {
            final NutanixDiscovery service = context.getAdaptorBuilder().build(NutanixDiscovery.class);

            // Items.
            final GetNutanixDiscoveryItemStatesResponseDto response = service.getDiscoveryItems();
            final List<NutanixDiscoveryItemDto> responseItems = response.getItems();
            final List<DiscoveryItemInfo> itemList;
            // Null and empty responses both give the immutable empty list. Because mapping runs
            // inside the try, a single record with an unsupported target type fails the whole
            // listing.
            if (responseItems != null && !responseItems.isEmpty()) {
                // List response returned.
                itemList = new ArrayList<>();

                for (final NutanixDiscoveryItemDto dto : responseItems) {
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
            final NutanixDiscovery service = context.getAdaptorBuilder().build(NutanixDiscovery.class);

            // Item.
            final String[] typeInfo = ApiUtils.fromVid(vid);
            // The second element of the split vid is parsed as the numeric id; a bad vid fails
            // here and is wrapped in CommandException.
            final NutanixDiscoveryItemDto item = service.getDiscoveryItem(Long.valueOf(typeInfo[1]));
            return toDto(item);
        } catch (final Exception e) {
            throw new CommandException(e);
        }
    }

    // Helpers.

    private DiscoveryItemInfo toDto(final NutanixDiscoveryItemDto dto) {
        final String description;
        // A null or non-positive host count selects the VMs-only template. For example, 3 hosts
        // and 10 VMs give description1 with 3, the host label pluralized for 3, 10, and the VM
        // label pluralized for 10. A null host count with 10 VMs gives description2 with just 10
        // and its label.
        if (dto.getHostCount() != null && dto.getHostCount() > 0) {
            // Hosts and VMs.
            description = Lang.get("nutanix.c.di.description1", dto.getHostCount(),
                    CliUtils.pluralize(Lang.get("name.nutanix.host"), dto.getHostCount(), false), dto.getVmCount(),
                    CliUtils.pluralize(Lang.get("name.nutanix.vm.short"), dto.getVmCount(), false));
        } else {
            // VMs only.
            description = Lang.get("nutanix.c.di.description2", dto.getVmCount(),
                    CliUtils.pluralize(Lang.get("name.nutanix.vm.short"), dto.getVmCount(), false));
        }
        // A target vid that fails ApiUtils.isValidVid yields the localized not-available label and
        // is never split; otherwise its first element names the resource type.
        final String[] topmostResourceTypeInfo =
                ApiUtils.isValidVid(dto.getTargetVid()) ? ApiUtils.fromVid(dto.getTargetVid()) : null;
        final String typeName =
                topmostResourceTypeInfo == null ? Lang.get("common.na") : resolveTypeDisplayName(topmostResourceTypeInfo[0]);
        return new DiscoveryItemInfo().setVid(dto.getVid()).setName(dto.getName()).setState(dto.getState())
                .setStatus(dto.getStatus()).setType(typeName).setDescription(description);
    }


    /**
     * A name that is not a NUTANIX_TYPE constant makes valueOf throw IllegalArgumentException. A
     * valid constant other than host or cluster throws FeatureNotSupportedException, and both
     * propagate out of toDto.
     */
    private String resolveTypeDisplayName(final String typeName) {
        final ApiConstants.NUTANIX_TYPE type = ApiConstants.NUTANIX_TYPE.valueOf(typeName);
        final String displayName;
        switch (type) {
            case NUTANIX_HOST:
                displayName = "name.nutanix.host";
                break;
            case NUTANIX_CLUSTER:
                displayName = "name.nutanix.cluster";
                break;
            default:
                throw new FeatureNotSupportedException("unsupported type: " + type);
        }
        return Lang.get(displayName);
    }
}

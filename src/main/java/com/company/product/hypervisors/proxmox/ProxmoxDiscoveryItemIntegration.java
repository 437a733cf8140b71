/*
 * Converts Proxmox discovery service records into generic DiscoveryItemInfo rows, with a
 * count-based description and a type label taken from the item's target vid. Both public methods
 * ask the command context's adaptor builder for the service on each call. They fetch the whole
 * list or one item by vid and map each record through toDto, which calls resolveTypeDisplayName
 * when the target vid is valid. Any exception from the service, the vid parsing or the mapping
 * reaches the caller as a CommandException.
 */
package com.company.product.hypervisors.proxmox;

import com.company.product.api.constants.ApiConstants;
import com.company.product.api.hypervisors.proxmox.discovery.ProxmoxDiscovery;
import com.company.product.api.hypervisors.proxmox.discovery.dto.GetProxmoxDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.proxmox.discovery.dto.ProxmoxDiscoveryItemDto;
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

public class ProxmoxDiscoveryItemIntegration implements DiscoveryItemIntegration {

    private final CommandContext context;

    public ProxmoxDiscoveryItemIntegration(CommandContext context) {
        this.context = context;
    }

    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems() throws CommandException {

        try {

            ProxmoxDiscovery service = context.getAdaptorBuilder().build(ProxmoxDiscovery.class);
            GetProxmoxDiscoveryItemStatesResponseDto response = service.getDiscoveryItems();

            List<ProxmoxDiscoveryItemDto> responseItems = response.getItems();

            List<DiscoveryItemInfo> itemList;
            // A null or empty item list yields the immutable Collections.emptyList(). Otherwise
            // the result is a new ArrayList that keeps the service's order.
            if (responseItems != null && !responseItems.isEmpty()) {
                itemList = new ArrayList<>();
                for (ProxmoxDiscoveryItemDto dto : responseItems) {
                    DiscoveryItemInfo itemInfo = toDto(dto);
                    itemList.add(itemInfo);
                }
            } else {
                itemList = Collections.emptyList();
            }
            return itemList;

        } catch (Exception e) {
            // Unsupported target types and unparseable target vids both surface here as exceptions
            // from toDto. In that case the whole list fails as one CommandException rather than
            // skipping the item.
            throw new CommandException(e);
        }
    }

    @Override
    public DiscoveryItemInfo getDiscoveryItem(String vid) throws CommandException {
        try {
            ProxmoxDiscovery service = context.getAdaptorBuilder().build(ProxmoxDiscovery.class);
            // Element 1 of the parsed vid must parse as a long id, and element 0 is ignored. Bad
            // input is wrapped by the catch below.
            String[] typeInfo = ApiUtils.fromVid(vid);
            ProxmoxDiscoveryItemDto item = service.getDiscoveryItem(Long.valueOf(typeInfo[1]));

            return toDto(item);

        } catch (Exception e) {
            throw new CommandException(e);
        }
    }


    private DiscoveryItemInfo toDto(ProxmoxDiscoveryItemDto dto) {

        // The host-and-VM wording is used only when the host count is non-null and above zero. For
        // example, hosts=3 and vms=5 fill description1 with 3, the pluralized host label, 5 and
        // the pluralized VM label. A null or zero host count falls back to description2, which
        // shows only the VM count.
        String description = dto.getHostCount() != null && dto.getHostCount() > 0
                ? Lang.get("proxmox.c.di.description1",
                        dto.getHostCount(),
                        CliUtils.pluralize(Lang.get("name.proxmox.host"), dto.getHostCount(), false),
                        dto.getVmCount(),
                        CliUtils.pluralize(Lang.get("name.proxmox.vm.short"), dto.getVmCount(), false))
                : Lang.get("proxmox.c.di.description2",
                        dto.getVmCount(),
                        CliUtils.pluralize(Lang.get("name.proxmox.vm.short"), dto.getVmCount(), false));

        String[] topmostResourceTypeInfo = ApiUtils.isValidVid(dto.getTargetVid())
                ? ApiUtils.fromVid(dto.getTargetVid())
                : null;

        // An invalid target vid gives "common.na". Otherwise element 0 of the parsed target vid,
        // its type part, chooses the label.
        String typeName = topmostResourceTypeInfo == null
                ? Lang.get("common.na")
                : resolveTypeDisplayName(topmostResourceTypeInfo[0]);

        return new DiscoveryItemInfo()
                .setVid(dto.getVid())
                .setName(dto.getName())
                .setState(dto.getState())
                .setStatus(dto.getStatus())
                .setType(typeName)
                .setDescription(description);

    }

    /**
     * Maps a PROXMOX_TYPE constant name to its localized label. Only PROXMOX_HOST and
     * PROXMOX_CLUSTER have labels.
     */
    private String resolveTypeDisplayName(String typeName) {
        // valueOf matches the exact constant name and throws IllegalArgumentException for any
        // other string, which, like the exception below, is wrapped by the public methods.
        ApiConstants.PROXMOX_TYPE type = ApiConstants.PROXMOX_TYPE.valueOf(typeName);
        String displayName;
        switch (type) {
            case PROXMOX_HOST:
                displayName = "name.proxmox.host"; break;
            case PROXMOX_CLUSTER:
                displayName = "name.proxmox.cluster"; break;
            default:
                // Any other enum constant is rejected rather than given a fallback label, so it
                // fails the whole listing.
                throw new FeatureNotSupportedException("unsupported type: " + type);
        }
        return Lang.get(displayName);
    }

}

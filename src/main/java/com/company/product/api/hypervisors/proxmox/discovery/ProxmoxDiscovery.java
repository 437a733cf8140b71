/*
 * Two calls posted through the adaptor builder's proxy under the action ProxmoxDiscovery; the
 * reply's result converts into each method's declared return type.
 */
package com.company.product.api.hypervisors.proxmox.discovery;

import com.company.product.api.hypervisors.proxmox.discovery.dto.GetProxmoxDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.proxmox.discovery.dto.ProxmoxDiscoveryItemDto;

public interface ProxmoxDiscovery {

    GetProxmoxDiscoveryItemStatesResponseDto getDiscoveryItems();

    ProxmoxDiscoveryItemDto getDiscoveryItem(Long id);
}

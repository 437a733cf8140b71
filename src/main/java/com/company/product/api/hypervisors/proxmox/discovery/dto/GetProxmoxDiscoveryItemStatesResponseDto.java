/*
 * Fixes items to ProxmoxDiscoveryItemDto, so each list element is built as that class.
 */
package com.company.product.api.hypervisors.proxmox.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class GetProxmoxDiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<ProxmoxDiscoveryItemDto> {
}

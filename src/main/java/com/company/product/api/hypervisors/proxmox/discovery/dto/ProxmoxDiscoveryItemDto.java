/*
 * Adds no fields; the host and VM counts and the target vid are inherited.
 */
package com.company.product.api.hypervisors.proxmox.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractHypervisorDiscoveryItemDto;

public class ProxmoxDiscoveryItemDto extends AbstractHypervisorDiscoveryItemDto {
}

/*
 * Adds no fields; all its data comes from the hypervisor item base.
 */
package com.company.product.api.hypervisors.nutanix.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractHypervisorDiscoveryItemDto;

public class NutanixDiscoveryItemDto extends AbstractHypervisorDiscoveryItemDto {
}

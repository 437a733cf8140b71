/*
 * Adds no fields; the host count, VM count and target vid all come from the base.
 */
package com.company.product.api.hypervisors.hyperv.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractHypervisorDiscoveryItemDto;

public class HypervDiscoveryItemDto extends AbstractHypervisorDiscoveryItemDto {
}

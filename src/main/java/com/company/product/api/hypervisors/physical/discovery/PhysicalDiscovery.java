/*
 * The builder's proxy posts these calls as the action PhysicalDiscovery, with no data for the list
 * and only the id for a single item.
 */
package com.company.product.api.hypervisors.physical.discovery;

import com.company.product.api.hypervisors.physical.discovery.dto.GetPhysicalDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.physical.discovery.dto.PhysicalDiscoveryItemDto;

public interface PhysicalDiscovery {

    GetPhysicalDiscoveryItemStatesResponseDto getDiscoveryItems();

    PhysicalDiscoveryItemDto getDiscoveryItem(Long id);
}

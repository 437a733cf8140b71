/*
 * Concrete reply type that fixes items to PhysicalDiscoveryItemDto, which the mapper needs to
 * build each element.
 */
package com.company.product.api.hypervisors.physical.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class GetPhysicalDiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<PhysicalDiscoveryItemDto> {
}

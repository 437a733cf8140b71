/*
 * Fixes the element type of items to NutanixDiscoveryItemDto for the mapper's conversion.
 */
package com.company.product.api.hypervisors.nutanix.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class GetNutanixDiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<NutanixDiscoveryItemDto> {
}

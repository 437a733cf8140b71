/*
 * Names HypervDiscoveryItemDto as T, which lets the mapper convert each element of items to it.
 */
package com.company.product.api.hypervisors.hyperv.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class GetHypervDiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<HypervDiscoveryItemDto> {
}

/*
 * Fixes items to Hpe3ParDiscoveryItemDto, so the mapper can build each element of the list.
 */
package com.company.product.api.hypervisors.hpe3par.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class GetHpe3ParDiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<Hpe3ParDiscoveryItemDto> {
}

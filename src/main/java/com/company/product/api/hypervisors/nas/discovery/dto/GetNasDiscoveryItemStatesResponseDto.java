/*
 * A concrete list reply whose items the mapper builds as NasDiscoveryItemDto, because this class
 * names the element type.
 */
package com.company.product.api.hypervisors.nas.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class GetNasDiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<NasDiscoveryItemDto> {
}

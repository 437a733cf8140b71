/*
 * Binds items to HpeNimbleDiscoveryItemResponseDto, the type the mapper gives each element of the
 * list.
 */
package com.company.product.api.hypervisors.hpenimble.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class HpeNimbleDiscoveryItemListResponseDto extends AbstractDiscoveryItemStatesResponseDto<HpeNimbleDiscoveryItemResponseDto> {
}

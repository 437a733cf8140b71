/*
 * Pins T to NetAppDiscoveryItemDto, so the list reply converts into typed elements.
 */
package com.company.product.api.hypervisors.netapp.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class GetNetAppDiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<NetAppDiscoveryItemDto> {
}

/*
 * Binds items to OracleRmanDiscoveryItemDto, which lets the mapper convert each list element into
 * that class.
 */
package com.company.product.api.hypervisors.oraclerman.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class GetOracleRmanDiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<OracleRmanDiscoveryItemDto> {
}

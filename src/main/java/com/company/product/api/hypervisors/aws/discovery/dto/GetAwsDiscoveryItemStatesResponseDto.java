/*
 * Binds the item type, so the mapper builds each element of items as an AwsDiscoveryItemDto.
 */
package com.company.product.api.hypervisors.aws.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class GetAwsDiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<AwsDiscoveryItemDto> {
}

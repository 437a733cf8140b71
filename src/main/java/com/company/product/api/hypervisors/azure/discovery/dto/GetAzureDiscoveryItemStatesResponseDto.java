/*
 * Concrete subtype that fixes items to AzureDiscoveryItemDto, which the mapper needs in order to
 * build each element.
 */
package com.company.product.api.hypervisors.azure.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class GetAzureDiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<AzureDiscoveryItemDto> {
}

/*
 * Names Office365DiscoveryItemDto as the element type, so the mapper builds each item of the list
 * as one.
 */
package com.company.product.api.hypervisors.office365.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class GetOffice365DiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<Office365DiscoveryItemDto> {
}

/*
 * Fixes items to BackblazeDiscoveryItemDto; the s3compatible package has a response class with the
 * same simple name.
 */
package com.company.product.api.hypervisors.backblaze.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class DiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<BackblazeDiscoveryItemDto> {
}

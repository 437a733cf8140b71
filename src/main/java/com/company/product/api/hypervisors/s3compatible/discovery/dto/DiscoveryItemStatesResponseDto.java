/*
 * Fixes items to S3CompatibleDiscoveryItemDto; the backblaze package has a response class with the
 * same simple name.
 */
package com.company.product.api.hypervisors.s3compatible.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemStatesResponseDto;

public class DiscoveryItemStatesResponseDto extends AbstractDiscoveryItemStatesResponseDto<S3CompatibleDiscoveryItemDto> {
}

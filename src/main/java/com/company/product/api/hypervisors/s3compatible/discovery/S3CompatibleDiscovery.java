/*
 * The list call returns this package's DiscoveryItemStatesResponseDto, which is distinct from the
 * backblaze class with the same simple name; both calls post through the builder's proxy.
 */
package com.company.product.api.hypervisors.s3compatible.discovery;

import com.company.product.api.hypervisors.s3compatible.discovery.dto.DiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.s3compatible.discovery.dto.S3CompatibleDiscoveryItemDto;

public interface S3CompatibleDiscovery {

    DiscoveryItemStatesResponseDto getDiscoveryItems();

    S3CompatibleDiscoveryItemDto getDiscoveryItem(Long id);
}

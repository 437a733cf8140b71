/*
 * The list call returns this package's DiscoveryItemStatesResponseDto, not the s3compatible class
 * with the same simple name. Both calls go through the builder's proxy.
 */
package com.company.product.api.hypervisors.backblaze.discovery;

import com.company.product.api.hypervisors.backblaze.discovery.dto.DiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.backblaze.discovery.dto.BackblazeDiscoveryItemDto;

public interface BackblazeDiscovery {

    DiscoveryItemStatesResponseDto getDiscoveryItems();

    BackblazeDiscoveryItemDto getDiscoveryItem(Long id);
}

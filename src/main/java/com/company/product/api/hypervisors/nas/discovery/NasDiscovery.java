/*
 * Posted through the builder's proxy as the action NasDiscovery; getDiscoveryItems sends an empty
 * data array, and getDiscoveryItem sends an array holding the id.
 */
package com.company.product.api.hypervisors.nas.discovery;

import com.company.product.api.hypervisors.nas.discovery.dto.GetNasDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.nas.discovery.dto.NasDiscoveryItemDto;

public interface NasDiscovery {

    GetNasDiscoveryItemStatesResponseDto getDiscoveryItems();

    NasDiscoveryItemDto getDiscoveryItem(Long id);
}

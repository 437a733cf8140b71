/*
 * Called only through the builder's proxy: HypervDiscovery is the action, the method name is sent
 * unchanged, and the id forms the data.
 */
package com.company.product.api.hypervisors.hyperv.discovery;

import com.company.product.api.hypervisors.hyperv.discovery.dto.GetHypervDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.hyperv.discovery.dto.HypervDiscoveryItemDto;

public interface HypervDiscovery {

    GetHypervDiscoveryItemStatesResponseDto getDiscoveryItems();

    HypervDiscoveryItemDto getDiscoveryItem(Long id);
}

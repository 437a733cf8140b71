/*
 * Two proxied calls with the action Hpe3ParDiscovery: the list sends no data, and the single
 * lookup sends only the id.
 */
package com.company.product.api.hypervisors.hpe3par.discovery;

import com.company.product.api.hypervisors.hpe3par.discovery.dto.GetHpe3ParDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.hpe3par.discovery.dto.Hpe3ParDiscoveryItemDto;

public interface Hpe3ParDiscovery {

    GetHpe3ParDiscoveryItemStatesResponseDto getDiscoveryItems();

    Hpe3ParDiscoveryItemDto getDiscoveryItem(Long id);
}

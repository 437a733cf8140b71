/*
 * Offers the same two calls as the other discovery interfaces, but the proxy sends
 * HpeNimbleDiscoveryManagement as the action.
 */
package com.company.product.api.hypervisors.hpenimble.discovery;

import com.company.product.api.hypervisors.hpenimble.discovery.dto.HpeNimbleDiscoveryItemListResponseDto;
import com.company.product.api.hypervisors.hpenimble.discovery.dto.HpeNimbleDiscoveryItemResponseDto;

public interface HpeNimbleDiscoveryManagement {

    HpeNimbleDiscoveryItemListResponseDto getDiscoveryItems();

    HpeNimbleDiscoveryItemResponseDto getDiscoveryItem(Long id);
}

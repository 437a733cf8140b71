/*
 * Proxied like the other discovery interfaces; the action posted is Office365Discovery, and
 * getDiscoveryItem sends its id as the only element of data.
 */
package com.company.product.api.hypervisors.office365.discovery;

import com.company.product.api.hypervisors.office365.discovery.dto.GetOffice365DiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.office365.discovery.dto.Office365DiscoveryItemDto;

public interface Office365Discovery {

    GetOffice365DiscoveryItemStatesResponseDto getDiscoveryItems();

    Office365DiscoveryItemDto getDiscoveryItem(Long id);
}

/*
 * The builder's proxy posts each call with the action NetAppDiscovery; a null id goes out as JSON
 * null and is not rejected here.
 */
package com.company.product.api.hypervisors.netapp.discovery;

import com.company.product.api.hypervisors.netapp.discovery.dto.GetNetAppDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.netapp.discovery.dto.NetAppDiscoveryItemDto;

public interface NetAppDiscovery {

    GetNetAppDiscoveryItemStatesResponseDto getDiscoveryItems();

    NetAppDiscoveryItemDto getDiscoveryItem(Long id);
}

/*
 * Proxied by the adaptor builder: the action sent is AzureDiscovery, the method is the name
 * called, and the id is the only data element.
 */
package com.company.product.api.hypervisors.azure.discovery;

import com.company.product.api.hypervisors.azure.discovery.dto.GetAzureDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.azure.discovery.dto.AzureDiscoveryItemDto;

public interface AzureDiscovery {

    GetAzureDiscoveryItemStatesResponseDto getDiscoveryItems();

    AzureDiscoveryItemDto getDiscoveryItem(Long id);
}

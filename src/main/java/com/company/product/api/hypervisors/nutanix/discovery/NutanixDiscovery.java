/*
 * Two calls proxied by the adaptor builder under the action NutanixDiscovery; each reply's result
 * converts into the return type declared here.
 */
package com.company.product.api.hypervisors.nutanix.discovery;

import com.company.product.api.hypervisors.nutanix.discovery.dto.GetNutanixDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.nutanix.discovery.dto.NutanixDiscoveryItemDto;

public interface NutanixDiscovery {

    GetNutanixDiscoveryItemStatesResponseDto getDiscoveryItems();

    NutanixDiscoveryItemDto getDiscoveryItem(Long id);
}

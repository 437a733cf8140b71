/*
 * Reached only through the adaptor builder's proxy, which posts OracleRmanDiscovery as the action
 * along with the name of the method called; replies convert into the types declared here.
 */
package com.company.product.api.hypervisors.oraclerman.discovery;

import com.company.product.api.hypervisors.oraclerman.discovery.dto.GetOracleRmanDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.oraclerman.discovery.dto.OracleRmanDiscoveryItemDto;

public interface OracleRmanDiscovery {

    GetOracleRmanDiscoveryItemStatesResponseDto getDiscoveryItems();

    OracleRmanDiscoveryItemDto getDiscoveryItem(Long id);
}

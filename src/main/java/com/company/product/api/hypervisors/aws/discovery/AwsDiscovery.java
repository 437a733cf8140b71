/*
 * Declares the platform's two discovery calls, which run through the adaptor builder's proxy:
 * getDiscoveryItems posts empty data, and getDiscoveryItem posts the id.
 */
package com.company.product.api.hypervisors.aws.discovery;

import com.company.product.api.hypervisors.aws.discovery.dto.GetAwsDiscoveryItemStatesResponseDto;
import com.company.product.api.hypervisors.aws.discovery.dto.AwsDiscoveryItemDto;

public interface AwsDiscovery {

    GetAwsDiscoveryItemStatesResponseDto getDiscoveryItems();

    AwsDiscoveryItemDto getDiscoveryItem(Long id);
}

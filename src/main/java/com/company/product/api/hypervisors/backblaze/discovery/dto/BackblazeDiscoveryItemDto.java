/*
 * Adds only a bucket count to the shared item fields, and it reads 0 when the reply omits it.
 */
package com.company.product.api.hypervisors.backblaze.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class BackblazeDiscoveryItemDto extends AbstractDiscoveryItemDto {

    private int bucketCount;

    public int getBucketCount() {
        return bucketCount;
    }
}

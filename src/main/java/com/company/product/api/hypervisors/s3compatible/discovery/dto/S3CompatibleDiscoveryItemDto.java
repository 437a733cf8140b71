/*
 * Adds a bucket count to the shared item fields; a reply without it reads 0.
 */
package com.company.product.api.hypervisors.s3compatible.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class S3CompatibleDiscoveryItemDto extends AbstractDiscoveryItemDto {

    private int bucketCount;

    public int getBucketCount() {
        return bucketCount;
    }
}

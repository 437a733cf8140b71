/*
 * Adds the platform subtype and the VM and bucket counts to the common item fields. The counts are
 * primitives, so a reply without them reads 0, while a missing type stays null.
 */
package com.company.product.api.hypervisors.aws.discovery.dto;

import com.company.product.api.constants.ApiConstants;
import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class AwsDiscoveryItemDto extends AbstractDiscoveryItemDto {

    private ApiConstants.AWS_DI_TYPE type;

    private int vmCount;

    private int bucketCount;

    public ApiConstants.AWS_DI_TYPE getType() {
        return type;
    }

    public int getVmCount() {
        return vmCount;
    }

    public int getBucketCount() {
        return bucketCount;
    }
}

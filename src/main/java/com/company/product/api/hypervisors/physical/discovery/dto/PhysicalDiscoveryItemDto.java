/*
 * Adds an OS type, a size and a target vid to the shared fields. sizeKb is a Long, so a missing
 * size stays null instead of 0, and type also stays null when absent.
 */
package com.company.product.api.hypervisors.physical.discovery.dto;

import com.company.product.api.constants.ApiConstants;
import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class PhysicalDiscoveryItemDto extends AbstractDiscoveryItemDto {

    private ApiConstants.OS_TYPE type;

    private Long sizeKb;

    private String targetVid;

    public ApiConstants.OS_TYPE getType() {
        return type;
    }

    public Long getSizeKb() {
        return sizeKb;
    }

    public String getTargetVid() {
        return targetVid;
    }
}

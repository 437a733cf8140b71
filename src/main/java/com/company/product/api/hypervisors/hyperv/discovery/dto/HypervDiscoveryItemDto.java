package com.company.product.api.hypervisors.hyperv.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class HypervDiscoveryItemDto extends AbstractDiscoveryItemDto {

    private Integer hostCount;

    private int vmCount;

    private String targetVid;

    public Integer getHostCount() {
        return hostCount;
    }

    public int getVmCount() {
        return vmCount;
    }

    public String getTargetVid() {
        return targetVid;
    }
}

package com.company.product.api.hypervisors.proxmox.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class ProxmoxDiscoveryItemDto extends AbstractDiscoveryItemDto {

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

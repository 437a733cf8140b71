package com.company.product.api.hypervisors.hpe3par.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class Hpe3ParDiscoveryItemDto extends AbstractDiscoveryItemDto {

    private int volumeCount;

    private Integer snapshotCount;

    public int getVolumeCount() {
        return volumeCount;
    }

    public Integer getSnapshotCount() {
        return snapshotCount;
    }
}

package com.company.product.api.hypervisors.hpenimble.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class HpeNimbleDiscoveryItemResponseDto extends AbstractDiscoveryItemDto {

    private int volumeCount;

    private Integer snapshotCount;

    public int getVolumeCount() {
        return volumeCount;
    }

    public Integer getSnapshotCount() {
        return snapshotCount;
    }
}

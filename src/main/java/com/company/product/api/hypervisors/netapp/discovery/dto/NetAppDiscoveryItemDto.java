package com.company.product.api.hypervisors.netapp.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class NetAppDiscoveryItemDto extends AbstractDiscoveryItemDto {

    private int volumeCount;

    private int snapshotCount;

    public int getVolumeCount() {
        return volumeCount;
    }

    public int getSnapshotCount() {
        return snapshotCount;
    }
}

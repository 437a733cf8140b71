/*
 * Shared by three array item classes. volumeCount reads 0 when absent, but snapshotCount is an
 * Integer and stays null, so readers must check it.
 */
package com.company.product.api.hypervisors.discovery.dto;

/**
 * What the items of the HPE 3PAR, HPE Nimble and NetApp arrays share: their volume and snapshot
 * counts.
 */
public abstract class AbstractStorageArrayDiscoveryItemDto extends AbstractDiscoveryItemDto {

    private int volumeCount;

    private Integer snapshotCount;

    public int getVolumeCount() {
        return volumeCount;
    }

    public Integer getSnapshotCount() {
        return snapshotCount;
    }
}

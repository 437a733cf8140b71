/*
 * Three platform item classes inherit this unchanged. hostCount is an Integer, so a reply without
 * it leaves null, while vmCount reads 0; code that prints hostCount must handle null.
 */
package com.company.product.api.hypervisors.discovery.dto;

/**
 * What the items of the Hyper-V, Nutanix and Proxmox platforms share: the vid of the host or
 * cluster they stand for, and their host and VM counts.
 */
public abstract class AbstractHypervisorDiscoveryItemDto extends AbstractDiscoveryItemDto {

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

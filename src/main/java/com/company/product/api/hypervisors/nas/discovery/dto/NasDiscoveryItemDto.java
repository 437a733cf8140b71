/*
 * Adds a path string to the shared item fields; it stays null when the reply omits it.
 */
package com.company.product.api.hypervisors.nas.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class NasDiscoveryItemDto extends AbstractDiscoveryItemDto {

    private String path;

    public String getPath() {
        return path;
    }
}

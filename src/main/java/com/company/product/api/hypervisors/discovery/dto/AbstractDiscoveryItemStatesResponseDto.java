/*
 * Only a concrete subclass names T, which lets the mapper build typed elements; items is null when
 * the reply lacks it.
 */
package com.company.product.api.hypervisors.discovery.dto;

import java.util.List;

/**
 * The discovery items of one platform.
 */
public abstract class AbstractDiscoveryItemStatesResponseDto<T extends AbstractDiscoveryItemDto> {

    private List<T> items;

    public List<T> getItems() {
        return items;
    }
}

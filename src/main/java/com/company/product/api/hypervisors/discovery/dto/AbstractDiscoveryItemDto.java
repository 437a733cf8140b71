/*
 * Holds fields that have no setters; only the builder's field-level mapper fills them, and they
 * are read through getters, with subclasses adding their own fields the same way.
 */
package com.company.product.api.hypervisors.discovery.dto;

import com.company.product.api.constants.ApiConstants;

/**
 * What the discovery items of every platform share.
 */
public abstract class AbstractDiscoveryItemDto {

    /**
     * ApiUtils.isValidVid tests the TYPE:NUMBER form, but nothing here enforces it.
     */
    private String vid;

    private String name;

    private ApiConstants.STATE state;

    private ApiConstants.DISCOVERY_ITEM_STATUS status;

    public String getVid() {
        return vid;
    }

    public String getName() {
        return name;
    }

    public ApiConstants.STATE getState() {
        return state;
    }

    public ApiConstants.DISCOVERY_ITEM_STATUS getStatus() {
        return status;
    }
}

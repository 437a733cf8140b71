package com.company.product.services.command.commands.discovery.integration.dto;

import com.company.product.api.constants.ApiConstants;

/**
 * Holds one discovery item's fields for table output. Setters return this so calls can be chained.
 */
public class DiscoveryItemInfo {
    /**
     * When printed, String.valueOf turns a null vid into "null".
     */
    private String vid;

    private String name;

    private String type;

    private String description;

    /**
     * Status is shown only when exactly one item is printed.
     */
    private ApiConstants.DISCOVERY_ITEM_STATUS status;

    private ApiConstants.STATE state;

    /**
     * All fields start null until set.
     */
    public DiscoveryItemInfo() {
    }

    /**
     * @return the vid
     */
    public String getVid() {
        return vid;
    }

    /**
     * @param vid the vid to set
     */
    public DiscoveryItemInfo setVid(String vid) {
        this.vid = vid;
        return this;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public DiscoveryItemInfo setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * @return the type
     */
    public String getType() {
        return type;
    }

    /**
     * @param type the type to set
     */
    public DiscoveryItemInfo setType(String type) {
        this.type = type;
        return this;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public DiscoveryItemInfo setDescription(String description) {
        this.description = description;
        return this;
    }

    /**
     * @return the state
     */
    public ApiConstants.STATE getState() {
        return state;
    }

    /**
     * @param state state to set
     */
    public DiscoveryItemInfo setState(ApiConstants.STATE state) {
        this.state = state;
        return this;
    }

    /**
     * @return the status
     */
    public ApiConstants.DISCOVERY_ITEM_STATUS getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public DiscoveryItemInfo setStatus(ApiConstants.DISCOVERY_ITEM_STATUS status) {
        this.status = status;
        return this;
    }
}

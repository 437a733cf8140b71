/*
 * Holds the enums that the API DTOs use for states, statuses and platform subtypes. The builder's
 * mapper reads them from the reply by constant name, so any value the director sends must match a
 * name here exactly or the conversion fails.
 */
package com.company.product.api.constants;

/**
 * Enums shared by the director's API.
 */
public final class ApiConstants {

    private ApiConstants() {
    }

    public enum STATE { OK, WARNING, ERROR }

    public enum DISCOVERY_ITEM_STATUS { IDLE, REFRESHING }

    public enum AWS_DI_TYPE { NORMAL, US_GOVCLOUD, CHINA_BEIJING, WASABI }

    public enum AZURE_STORAGE_ACCOUNT_TYPE { BLOB_STORAGE, STORAGE, STORAGE_V2, BLOCK_BLOB_STORAGE }

    public enum HYPERV_TYPE { HYPERV_HOST, HYPERV_CLUSTER }

    public enum NUTANIX_TYPE { NUTANIX_HOST, NUTANIX_CLUSTER }

    public enum PROXMOX_TYPE { PROXMOX_HOST, PROXMOX_CLUSTER }

    public enum OS_TYPE { WINDOWS, LINUX }

    public enum JOB_RUN_STATE { SUCCESSFUL, FAILED, STOPPED }

    public enum JOB_STATE { IDLE, RUNNING, STOPPING }
}

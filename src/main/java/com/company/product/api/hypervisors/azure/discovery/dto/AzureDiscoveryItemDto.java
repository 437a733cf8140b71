/*
 * Adds a container count and the storage account kind to the shared item fields. A missing count
 * reads 0, a missing kind stays null, and a kind name not listed in the enum fails the conversion.
 */
package com.company.product.api.hypervisors.azure.discovery.dto;

import com.company.product.api.constants.ApiConstants;
import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class AzureDiscoveryItemDto extends AbstractDiscoveryItemDto {

    private int azureBlobContainerCount;

    private ApiConstants.AZURE_STORAGE_ACCOUNT_TYPE storageAccountType;

    public int getAzureBlobContainerCount() {
        return azureBlobContainerCount;
    }

    public ApiConstants.AZURE_STORAGE_ACCOUNT_TYPE getStorageAccountType() {
        return storageAccountType;
    }
}

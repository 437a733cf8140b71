/*
 * Adapts the Azure discovery service to the generic DiscoveryItemInfo form, mirroring the AWS
 * integration. Each public method builds a new AzureDiscovery adaptor from the CommandContext and
 * fetches one item or the whole list. Each result is mapped through toDto into a
 * DiscoveryItemInfo. Its description combines the blob container count with a localized storage
 * account type, and any failure is rethrown as CommandException.
 */
package com.company.product.hypervisors.azure;

import com.company.product.api.constants.ApiConstants;
import com.company.product.api.hypervisors.azure.discovery.AzureDiscovery;
import com.company.product.api.hypervisors.azure.discovery.dto.AzureDiscoveryItemDto;
import com.company.product.api.hypervisors.azure.discovery.dto.GetAzureDiscoveryItemStatesResponseDto;
import com.company.product.api.util.ApiUtils;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.commands.discovery.integration.DiscoveryItemIntegration;
import com.company.product.services.command.commands.discovery.integration.dto.DiscoveryItemInfo;
import com.company.product.services.i18n.Lang;
import com.company.product.utils.CliUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AzureDiscoveryItemIntegration implements DiscoveryItemIntegration {
    private final CommandContext context;

    public AzureDiscoveryItemIntegration(CommandContext context) {
        this.context = context;
    }


    @Override
    public List<DiscoveryItemInfo> getDiscoveryItems() throws CommandException {
        List<DiscoveryItemInfo> itemList;

        try {

            AzureDiscovery service = context.getAdaptorBuilder()
                    .build(AzureDiscovery.class);

            GetAzureDiscoveryItemStatesResponseDto response = service.getDiscoveryItems();
            List<AzureDiscoveryItemDto> responseItems = response.getItems();

            // A null or empty response list becomes an unmodifiable empty list, so callers never
            // receive null.
            if (responseItems != null && !responseItems.isEmpty()) {
                itemList = new ArrayList<>();

                for(AzureDiscoveryItemDto dto : responseItems) {

                    DiscoveryItemInfo itemInfo = toDto(dto);
                    itemList.add(itemInfo);
                }
            }
            else {
                itemList = Collections.emptyList();
            }

        } catch (Exception e) {
            throw new CommandException(e);
        }

        return itemList;
    }

    @Override
    public DiscoveryItemInfo getDiscoveryItem(String vid) throws CommandException {

        try {

            AzureDiscovery service = context.getAdaptorBuilder()
                    .build(AzureDiscovery.class);

            // Element 1 of the fromVid result is parsed as the numeric item id; a malformed vid
            // throws here and is wrapped below.
            String[] typeInfo = ApiUtils.fromVid(vid);

            AzureDiscoveryItemDto item = service.getDiscoveryItem(Long.valueOf(typeInfo[1]));

            return toDto(item);

        } catch (Exception e) {
            throw new CommandException(e);
        }
    }

    private DiscoveryItemInfo toDto(AzureDiscoveryItemDto dto) {

        // The container count is used twice, as the shown number and to choose the singular or
        // plural noun.
        String description = Lang.get("azure.c.di.description",
                dto.getAzureBlobContainerCount(),
                CliUtils.pluralize(Lang.get("name.azure.container"), dto.getAzureBlobContainerCount(), false),
                resolveStorageAccountType(dto.getStorageAccountType())
        );

        // Every Azure item gets the same type name, unlike AWS, which maps each item type to its
        // own name.
        String typeName = Lang.get("name.azure.di");

        return new DiscoveryItemInfo()
                .setVid(dto.getVid())
                .setName(dto.getName())
                .setState(dto.getState())
                .setStatus(dto.getStatus())
                .setType(typeName)
                .setDescription(description);
    }

    private String resolveStorageAccountType(ApiConstants.AZURE_STORAGE_ACCOUNT_TYPE storageAccountType) {

        // A missing account type is shown as storage_v2, the same key the default branch uses, so
        // the description never shows an empty type.
        if (storageAccountType == null) {
            return Lang.get("name.azure.storage.account.type.storage_v2");
        }

        String type;
        switch (storageAccountType) {

            case BLOB_STORAGE:
                type = "name.azure.storage.account.type.blob_storage";
                break;

            case STORAGE:
                type = "name.azure.storage.account.type.storage";
                break;

            case STORAGE_V2:
                type = "name.azure.storage.account.type.storage_v2";
                break;

            case BLOCK_BLOB_STORAGE:
                type = "name.azure.storage.account.type.block_blob_storage";
                break;

            // Any enum value not listed also falls back to storage_v2 rather than failing, unlike
            // the AWS type switch.
            default:
                type = "name.azure.storage.account.type.storage_v2";
                break;
        }

        return Lang.get(type);
    }
}

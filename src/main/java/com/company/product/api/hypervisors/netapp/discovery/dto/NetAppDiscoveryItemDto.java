/*
 * Adds nothing to the storage array base and serves as the platform's item type.
 */
package com.company.product.api.hypervisors.netapp.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractStorageArrayDiscoveryItemDto;

public class NetAppDiscoveryItemDto extends AbstractStorageArrayDiscoveryItemDto {
}

/*
 * One item of this platform; it adds no fields to the storage array base.
 */
package com.company.product.api.hypervisors.hpenimble.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractStorageArrayDiscoveryItemDto;

public class HpeNimbleDiscoveryItemResponseDto extends AbstractStorageArrayDiscoveryItemDto {
}

/*
 * Adds nothing; it carries the shared item fields plus the volume and snapshot counts.
 */
package com.company.product.api.hypervisors.hpe3par.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractStorageArrayDiscoveryItemDto;

public class Hpe3ParDiscoveryItemDto extends AbstractStorageArrayDiscoveryItemDto {
}

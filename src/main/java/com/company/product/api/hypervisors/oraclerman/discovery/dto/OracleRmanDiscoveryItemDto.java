/*
 * Adds the databaseSid string to the shared item fields; it stays null if the reply omits it.
 */
package com.company.product.api.hypervisors.oraclerman.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class OracleRmanDiscoveryItemDto extends AbstractDiscoveryItemDto {

    private String databaseSid;

    public String getDatabaseSid() {
        return databaseSid;
    }
}

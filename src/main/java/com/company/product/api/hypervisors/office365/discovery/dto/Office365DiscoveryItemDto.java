/*
 * Adds four counts to the shared item fields. All are primitive ints, so a count the reply omits
 * reads 0 rather than null, and a 0 does not show whether the director sent the field.
 */
package com.company.product.api.hypervisors.office365.discovery.dto;

import com.company.product.api.hypervisors.discovery.dto.AbstractDiscoveryItemDto;

public class Office365DiscoveryItemDto extends AbstractDiscoveryItemDto {

    private int mailboxCount;

    private int oneDriveCount;

    private int siteCount;

    private int teamCount;

    public int getMailboxCount() {
        return mailboxCount;
    }

    public int getOneDriveCount() {
        return oneDriveCount;
    }

    public int getSiteCount() {
        return siteCount;
    }

    public int getTeamCount() {
        return teamCount;
    }
}

/*
 * A group's child job ids, which are null when the reply omits them.
 */
package com.company.product.api.services.job.summary.dto;

public class GroupInfoDto {

    private Long[] childJobIds;

    public Long[] getChildJobIds() {
        return childJobIds;
    }
}

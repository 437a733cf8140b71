/*
 * Three proxied calls whose arguments are posted as one JSON array in parameter order, for example
 * ids, offset and recursive for getGroupInfo. A null array or a null since goes out as JSON null.
 */
package com.company.product.api.services.job.summary;

import com.company.product.api.services.job.summary.dto.GroupInfoDto;
import com.company.product.api.services.job.summary.dto.JobInfoDto;
import com.company.product.api.services.job.summary.dto.JobShortInfoDto;
import com.company.product.ui.api.filter.ListResponse;

public interface JobSummaryManagement {

    ListResponse<GroupInfoDto> getGroupInfo(Long[] groupIds, int timezoneOffset, boolean recursive);

    ListResponse<JobShortInfoDto> getJobShortInfo(Long[] jobIds);

    ListResponse<JobInfoDto> getJobInfo(Long[] jobIds, int timezoneOffset, Long since);
}

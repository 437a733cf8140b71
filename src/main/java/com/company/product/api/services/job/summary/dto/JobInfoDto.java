package com.company.product.api.services.job.summary.dto;

/**
 * The job-info view of a job; the CLI reads the same fields as of the short info.
 */
public class JobInfoDto extends JobShortInfoDto {
}

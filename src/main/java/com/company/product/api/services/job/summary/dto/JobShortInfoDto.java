/*
 * One job as the director reports it; the builder's mapper fills it field by field, and it is
 * exposed only through getters.
 */
package com.company.product.api.services.job.summary.dto;

import com.company.product.api.constants.ApiConstants;

/**
 * A job with its current run (cr) and last run (lr).
 */
public class JobShortInfoDto {

    private long id;

    private String name;

    private boolean removed;

    private boolean enabled;

    /**
     * The lr counts read 0 when absent, so a zero count alone does not show that a last run
     * exists; this flag is reported separately.
     */
    private boolean hasLastRun;

    /**
     * Stays null when the reply has no last-run state, so code that compares it must allow for
     * null.
     */
    private ApiConstants.JOB_RUN_STATE lrState;

    private int lrVmOk;

    private int lrVmStopped;

    private int lrVmFailed;

    private int lrVmSkipped;

    private ApiConstants.JOB_STATE crState;

    /**
     * A plain int taken as sent; no range is enforced here.
     */
    private int crProgress;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHasLastRun() {
        return hasLastRun;
    }

    public ApiConstants.JOB_RUN_STATE getLrState() {
        return lrState;
    }

    public int getLrVmOk() {
        return lrVmOk;
    }

    public int getLrVmStopped() {
        return lrVmStopped;
    }

    public int getLrVmFailed() {
        return lrVmFailed;
    }

    public int getLrVmSkipped() {
        return lrVmSkipped;
    }

    public ApiConstants.JOB_STATE getCrState() {
        return crState;
    }

    public int getCrProgress() {
        return crProgress;
    }
}

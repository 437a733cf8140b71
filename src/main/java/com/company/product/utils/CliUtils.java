/*
 * Builds status text for jobs and discovery items through Lang, forming most keys by appending an
 * enum's string form to a fixed prefix, so every constant needs a matching bundle entry.
 */
package com.company.product.utils;

import com.company.product.api.constants.ApiConstants;
import com.company.product.services.i18n.Lang;

/**
 * Localized descriptions of job runs and discovery items.
 */
public final class CliUtils {

    private CliUtils() {
    }

    /**
     * "no runs" when the job has none, else the last run's state with its VM counts.
     */
    public static String getLastRunStatusDescription(boolean hasLastRun, ApiConstants.JOB_RUN_STATE lrState,
            int vmOk, int vmStopped, int vmFailed, int vmSkipped) {
        if (!hasLastRun) {
            return Lang.get("c.job.lr.none");
        }
        // The state's own localized text fills the first placeholder and the four counts follow;
        // the tests show Successful: 5 ok, 0 stopped, 0 failed, 1 skipped.
        return Lang.get("c.job.lr.status", Lang.get("job.run.state." + lrState), vmOk, vmStopped, vmFailed,
                vmSkipped);
    }

    /**
     * Running with its progress, else disabled when the job is not enabled, else the run's state.
     */
    public static String getCurrentRunStatusDescription(ApiConstants.JOB_STATE crState, int crProgress,
            boolean enabled) {
        // RUNNING is checked before enabled, so a running disabled job still shows its progress;
        // otherwise a disabled job reads as disabled whatever its state.
        if (crState == ApiConstants.JOB_STATE.RUNNING) {
            return Lang.get("c.job.cr.running", crProgress);
        }
        return enabled ? Lang.get("job.state." + crState) : Lang.get("c.job.cr.disabled");
    }

    public static String getItemStateDescription(ApiConstants.STATE state) {
        return Lang.get("item.state." + state);
    }

    public static String getItemStatusDescription(ApiConstants.DISCOVERY_ITEM_STATUS status) {
        return Lang.get("item.status." + status);
    }

    /**
     * The noun for a count of 1, else the noun plus "s", or plus "es" when es is true.
     */
    public static String pluralize(String noun, int count, boolean es) {
        // Only a count of exactly 1 is singular, so 0 takes the plural: pluralize("bucket", 0,
        // false) returns buckets and pluralize("box", 2, true) returns boxes.
        if (count == 1) {
            return noun;
        }
        return noun + (es ? "es" : "s");
    }
}

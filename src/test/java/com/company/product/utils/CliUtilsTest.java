/*
 * Checks the CLI's text helpers: job status lines built from job states and VM counts, English
 * plurals, and byte sizes scaled by powers of 1024.
 */
package com.company.product.utils;

import com.company.product.api.constants.ApiConstants;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class CliUtilsTest {

    @Test
    void lastRunIsNoRunsOrItsStateWithTheVmCounts() {
        // With false as the first argument, the state and counts are ignored, so even FAILED gives
        // No runs.
        assertEquals("No runs", CliUtils.getLastRunStatusDescription(false, ApiConstants.JOB_RUN_STATE.FAILED,
                1, 2, 3, 4));
        assertEquals("Stopped: 1 ok, 2 stopped, 3 failed, 4 skipped",
                CliUtils.getLastRunStatusDescription(true, ApiConstants.JOB_RUN_STATE.STOPPED, 1, 2, 3, 4));
    }

    @Test
    void currentRunIsRunningElseDisabledElseItsState() {
        assertEquals("Running (7%)", CliUtils.getCurrentRunStatusDescription(ApiConstants.JOB_STATE.RUNNING, 7, false));
        // When the job is not running, the last boolean picks between Disabled and the state name.
        assertEquals("Disabled", CliUtils.getCurrentRunStatusDescription(ApiConstants.JOB_STATE.STOPPING, 0, false));
        assertEquals("Stopping", CliUtils.getCurrentRunStatusDescription(ApiConstants.JOB_STATE.STOPPING, 0, true));
    }

    @Test
    void pluralizeKeepsOneAndAddsSOrEs() {
        // Only a count of one keeps the singular, so zero pluralizes; true as the last argument
        // adds es instead of s.
        assertEquals("bucket", CliUtils.pluralize("bucket", 1, false));
        assertEquals("buckets", CliUtils.pluralize("bucket", 0, false));
        assertEquals("mailboxes", CliUtils.pluralize("mailbox", 2, true));
    }

    @Test
    void prettyBytesUsesTheLargestUnitKeepingOneOrMore() {
        // 1023 stays in bytes because KB would give less than one.
        assertEquals("1023.0 B", RenderingUtils.prettyBytes(1023));
        assertEquals("1.0 KB", RenderingUtils.prettyBytes(1024));
        assertEquals("2.0 MB", RenderingUtils.prettyBytes(2048L * 1024));
        // 3 << 29 is 1.5 × 2^30 bytes, so GB is the largest unit that keeps a value of at least
        // one.
        assertEquals("1.5 GB", RenderingUtils.prettyBytes(3L << 29));
    }
}

/*
 * Prints a four-column table for the jobs whose ids are given as option values: id, name,
 * current-run status and last-run status. The job data comes from one getJobInfo call on a
 * JobSummaryManagement adaptor built from the command context. Each job's two status columns are
 * turned into text by CliUtils helpers from its state, progress and per-VM counts. Any exception
 * along the way is rethrown wrapped in a CommandException.
 */
package com.company.product.services.command.commands.job;

import com.company.product.api.services.job.summary.JobSummaryManagement;
import com.company.product.api.services.job.summary.dto.JobInfoDto;
import com.company.product.constants.CliConstants;
import com.company.product.services.command.base.AbstractExtDirectCommand;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.base.CommandResponse;
import com.company.product.services.console.call.PrintTableRequest;
import com.company.product.services.i18n.Lang;
import com.company.product.ui.api.filter.ListResponse;
import com.company.product.utils.CliUtils;
import com.company.product.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class InfoJobCommand extends AbstractExtDirectCommand {

    @Override
    public CommandResponse run(CommandContext context) throws CommandException {
        try {

            // The raw option strings are converted by toLongArray before the service call.
            String[] jobIds = context.getOptionValues(CliConstants.JOB_INFO_CMD);

            JobSummaryManagement service = context.getAdaptorBuilder().build(JobSummaryManagement.class);
            // In Joda-Time, getOffset(null) gives the default zone's offset at the current
            // instant, in milliseconds. For example, a zone at UTC+2 passes 7200000.
            ListResponse<JobInfoDto> jobResponse = service.getJobInfo(
                    toLongArray(jobIds), DateTime.now().getZone().getOffset(null), null);

            List<JobInfoDto> jiList = jobResponse.getChildren();

            List<String[]> lines = new ArrayList<>(jiList.size());
            for (JobInfoDto ji : jiList) {

                // The last-run text is built from whether a last run exists, its state, and its
                // counts of OK, stopped, failed and skipped VMs.
                String lrStatus = CliUtils.getLastRunStatusDescription(ji.isHasLastRun(), ji.getLrState(),
                        ji.getLrVmOk(), ji.getLrVmStopped(), ji.getLrVmFailed(), ji.getLrVmSkipped());

                // The current-run text depends on the run state, its progress and whether the job
                // is enabled.
                String crStatus = CliUtils.getCurrentRunStatusDescription(ji.getCrState(),
                        ji.getCrProgress(), ji.isEnabled());

                // A removed job keeps its id, but a localized placeholder replaces its name.
                String[] line = new String[]{String.valueOf(
                    ji.getId()), ji.isRemoved() ? Lang.get("c.job.removed") : ji.getName(), crStatus, lrStatus};

                lines.add(line);

            }

            // The widths 6, 51, 14 and 115 line up with the id, name, current-run and last-run
            // headers, in that order.
            getConsoleService().printTable(new PrintTableRequest().
                    setHeaders(CollectionUtils.arl(
                            Lang.get("c.job.id"),
                            Lang.get("c.job.name"),
                            Lang.get("c.job.cr"),
                            Lang.get("c.job.lr"))).setLines(lines).
                    setWidths(CollectionUtils.arl(6, 51, 14, 115)));

            return CommandResponse.success();
        } catch (Exception e) {
            throw new CommandException(e);
        }
    }
}

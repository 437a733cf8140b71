/*
 * Lists the jobs in a group as the same four-column table that job info prints. It makes two
 * service calls in order. The first, getGroupInfo, supplies the group's child job ids. The second,
 * getJobShortInfo, fetches short details for exactly those ids. If the group has no child ids, it
 * prints a "no items" line instead of a table and still reports success. Any exception is rethrown
 * wrapped in a CommandException.
 */
package com.company.product.services.command.commands.job;

import com.company.product.api.services.job.summary.JobSummaryManagement;
import com.company.product.api.services.job.summary.dto.GroupInfoDto;
import com.company.product.api.services.job.summary.dto.JobShortInfoDto;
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

public class ListJobsCommand extends AbstractExtDirectCommand {

    @Override
    public CommandResponse run(CommandContext context) throws CommandException {
        try {
            JobSummaryManagement service = context.getAdaptorBuilder().build(JobSummaryManagement.class);

            // The request passes a one-element array holding null, not an empty array, along with
            // the zone offset in milliseconds and true.
            ListResponse<GroupInfoDto> groupResponse =
                    service.getGroupInfo(new Long[] {null}, DateTime.now().getZone().getOffset(null), true);
            // The first child of the response is taken as the group. An empty child list throws
            // IndexOutOfBoundsException here, and the catch below wraps it.
            GroupInfoDto gi = groupResponse.getChildren().get(0);
            Long[] childJobIds = gi.getChildJobIds();

            // A null array and an empty array are handled alike: the message is printed and the
            // second service call is skipped.
            if (childJobIds == null || childJobIds.length == 0) {
                getConsoleService().printLine(Lang.get("common.no.items"));
                return CommandResponse.success();
            }

            // The child ids go to getJobShortInfo unchanged.
            ListResponse<JobShortInfoDto> jobResponse = service.getJobShortInfo(childJobIds);

            List<JobShortInfoDto> jiList = jobResponse.getChildren();

            List<String[]> lines = new ArrayList<>(jiList.size());
            for (JobShortInfoDto ji : jiList) {

                // The last-run text is built from the same inputs as in InfoJobCommand, so both
                // commands show the same wording.
                String lrStatus = CliUtils.getLastRunStatusDescription(ji.isHasLastRun(), ji.getLrState(),
                        ji.getLrVmOk(), ji.getLrVmStopped(), ji.getLrVmFailed(), ji.getLrVmSkipped());

                String crStatus = CliUtils.getCurrentRunStatusDescription(ji.getCrState(),
                        ji.getCrProgress(), ji.isEnabled());

                // A removed job shows the localized placeholder in place of its name.
                String[] line = new String[]{String.valueOf(ji.getId()), ji.isRemoved() ?
                    Lang.get("c.job.removed") : ji.getName(), crStatus, lrStatus};

                lines.add(line);

            }

            // The headers and widths are the same as in InfoJobCommand.
            getConsoleService().printTable(new PrintTableRequest().setHeaders(CollectionUtils.arl(
                    Lang.get("c.job.id"), Lang.get("c.job.name"), Lang.get("c.job.cr"),
                    Lang.get("c.job.lr"))).setLines(lines).setWidths(CollectionUtils.arl(6, 51, 14, 115)));

            return CommandResponse.success();

        } catch (Exception e) {
            // Failures from either service call, or from reading the response, are wrapped here.
            throw new CommandException(e);
        }
    }
}

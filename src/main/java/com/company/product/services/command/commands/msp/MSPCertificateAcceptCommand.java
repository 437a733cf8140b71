/*
 * Accepts a managed-service-provider connection by calling saveMspInfo on the StandaloneManagement
 * adaptor with a null argument. An OK result goes to handleSuccess. Any other result goes to
 * handleFailure along with the response's reason, and exceptions are wrapped in a
 * CommandException.
 */
package com.company.product.services.command.commands.msp;

import com.company.product.api.services.msp.dto.MspConnectResponse;
import com.company.product.api.services.msp.standalone.StandaloneManagement;
import com.company.product.api.services.multitenancy.remotetenant.call.AbstractConnectionResponse;
import com.company.product.services.command.base.AbstractExtDirectCommand;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.base.CommandResponse;
import com.company.product.services.command.commands.mt.TenantManagementCommand;

public class MSPCertificateAcceptCommand extends AbstractExtDirectCommand implements TenantManagementCommand {

    @Override
    public CommandResponse run(CommandContext context) throws CommandException {
        try {
            StandaloneManagement service = context.getAdaptorBuilder().build(StandaloneManagement.class);

            MspConnectResponse response = service.saveMspInfo(null);
            // The enum is compared by identity. Every result other than OK, whatever its value,
            // takes the failure path with the response's reason.
            if (response.getResult() == AbstractConnectionResponse.RESULT.OK) {
                return handleSuccess();
            }
            return handleFailure(response.getReason());

        } catch (Exception e) {
            throw new CommandException(e);
        }
    }
}

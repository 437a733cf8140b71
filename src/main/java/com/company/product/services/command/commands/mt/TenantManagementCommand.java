/*
 * Lets a tenant or MSP command report its outcome by supplying only a ConsoleService:
 * handleSuccess prints the localized c.mt.success line and returns success, while handleFailure
 * prints nothing and carries the reason in the failure response.
 */
package com.company.product.services.command.commands.mt;

import com.company.product.services.command.base.CommandResponse;
import com.company.product.services.console.ConsoleService;
import com.company.product.services.i18n.Lang;

/**
 * Reports the outcome of a command that acts on a tenant or MSP connection.
 */
public interface TenantManagementCommand {

    ConsoleService getConsoleService();

    default CommandResponse handleSuccess() {
        getConsoleService().printLine(Lang.get("c.mt.success"));
        return CommandResponse.success();
    }

    default CommandResponse handleFailure(String reason) {
        return CommandResponse.failure(reason);
    }
}

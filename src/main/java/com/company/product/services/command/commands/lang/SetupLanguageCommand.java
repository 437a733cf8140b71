/*
 * Makes the built-in localization module for a requested locale the default one. The locale is
 * checked with LocaleService before the service is contacted. An unsupported locale only prints a
 * message. The loop sets as default the first module that is both built-in and an exact match for
 * the locale, and then stops. If no module matches, nothing changes and the command still reports
 * success.
 */
package com.company.product.services.command.commands.lang;

import com.company.product.api.services.util.expert.localization.ExpertLocalizationManagement;
import com.company.product.api.services.util.expert.localization.dto.ExpertLocalizationModuleShortDto;
import com.company.product.constants.CliConstants;
import com.company.product.services.command.base.AbstractExtDirectCommand;
import com.company.product.services.command.base.CommandContext;
import com.company.product.services.command.base.CommandException;
import com.company.product.services.command.base.CommandResponse;
import com.company.product.services.i18n.Lang;
import com.company.product.services.i18n.LocaleService;

public class SetupLanguageCommand extends AbstractExtDirectCommand {

    @Override
    public CommandResponse run(CommandContext context) throws CommandException {
        try {
            String localeStr = context.getOptionValue(CliConstants.LANG_CMD);
            // An unsupported locale is reported to the user, but the command returns success, not
            // an error.
            if (!LocaleService.isSupportedLocale(localeStr)) {
                getConsoleService().printLine(Lang.get("cmd.lang.cmt.invalid"));
                return CommandResponse.success();
            }

            ExpertLocalizationManagement service = context.getAdaptorBuilder().
                    build(ExpertLocalizationManagement.class);

            for (ExpertLocalizationModuleShortDto expertLocalizationModuleShortDto : service.getState().
                    getLocalizationModules()) {
                // Both conditions must hold. A non-built-in module with the same locale is
                // skipped, and the locale must match exactly as a string.
                if (!expertLocalizationModuleShortDto.isBuiltin() ||
                        !localeStr.equals(expertLocalizationModuleShortDto.getLocale())) {
                    continue;
                }

                service.makeLocalizationModuleDefault(expertLocalizationModuleShortDto.getIdentifier());

                // Stopping here means at most one module is made default, even if several built-in
                // modules share the locale.
                break;
            }

            // Success is returned even when no built-in module matched the locale.
            return CommandResponse.success();
        } catch (Exception e) {
            throw new CommandException(e);
        }
    }
}

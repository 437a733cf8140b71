/*
 * Wraps the module list, which is null rather than empty when the reply has no localizationModules
 * field.
 */
package com.company.product.api.services.util.expert.localization.dto;

import java.util.List;

public class ExpertLocalizationStateDto {

    private List<ExpertLocalizationModuleShortDto> localizationModules;

    public List<ExpertLocalizationModuleShortDto> getLocalizationModules() {
        return localizationModules;
    }
}

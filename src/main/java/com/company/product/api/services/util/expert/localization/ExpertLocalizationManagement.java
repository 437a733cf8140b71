/*
 * Proxied calls: getState posts empty data, and makeLocalizationModuleDefault posts the identifier
 * as the only element.
 */
package com.company.product.api.services.util.expert.localization;

import com.company.product.api.services.util.expert.localization.dto.ExpertLocalizationStateDto;

public interface ExpertLocalizationManagement {

    ExpertLocalizationStateDto getState();

    void makeLocalizationModuleDefault(String identifier);
}

/*
 * One module entry of the localization state. builtin is a primitive, so a reply without it reads
 * false.
 */
package com.company.product.api.services.util.expert.localization.dto;

public class ExpertLocalizationModuleShortDto {

    private String identifier;

    private String locale;

    private boolean builtin;

    public String getIdentifier() {
        return identifier;
    }

    public String getLocale() {
        return locale;
    }

    public boolean isBuiltin() {
        return builtin;
    }
}

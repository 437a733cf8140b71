/*
 * Sets the shared default language from the JVM locale before EntryPoint starts, so every later
 * Lang lookup already uses it.
 */
package com.company.product.bootstrap;

import com.company.product.services.i18n.Lang;
import com.company.product.services.i18n.LocaleService;

import java.util.Locale;

public class Bootstrap {

    public static void main(String[] args) {
        initializeSystem();
        EntryPoint entryPoint = new EntryPoint();
        entryPoint.start(args);
    }

    private static void initializeSystem() {
        Locale locale = Locale.getDefault();
        // For a JVM locale of English, United States, the key is "en" + "_" + "US" = "en_US",
        // which LocaleService maps to the locale used.
        locale = LocaleService.findLocaleMatch(locale.getLanguage() + "_" + locale.getCountry());
        Lang.setDefaultLocale(locale);
    }

}

/*
 * Maps a language_COUNTRY key to a Locale drawn from CliConstants.SUPPORTED_LANGUAGES or the en_US
 * fallback.
 */
package com.company.product.services.i18n;

import com.company.product.constants.CliConstants;

import java.util.Locale;

/**
 * Matches language_COUNTRY keys against the supported languages.
 */
public final class LocaleService {

    private static final String FALLBACK_LOCALE = "en_US";

    private LocaleService() {
    }

    /**
     * The supported locale equal to the key, else a supported one of the same language, else en_US.
     */
    public static Locale findLocaleMatch(String key) {
        String match = FALLBACK_LOCALE;
        if (isSupportedLocale(key)) {
            match = key;
        } else {
            // The prefix keeps the underscore, so es_MX only matches entries starting with es_ and
            // not est_; with several matches the last one in SUPPORTED_LANGUAGES order wins.
            String language = key.split("_")[0] + "_";
            for (String supported : CliConstants.SUPPORTED_LANGUAGES) {
                if (supported.startsWith(language)) {
                    match = supported;
                }
            }
        }
        // Each supported entry must hold a language and a country around an underscore, since
        // parts[1] is read without a check.
        String[] parts = match.split("_");
        return new Locale(parts[0], parts[1]);
    }

    public static boolean isSupportedLocale(String key) {
        return CliConstants.SUPPORTED_LANGUAGES.contains(key);
    }
}

/*
 * Checks LocaleService's static locale helpers: findLocaleMatch maps a locale string to a
 * supported Locale, trying the same locale, then the same language, then Locale.US.
 * isSupportedLocale accepts only the exact underscore-joined form.
 */
package com.company.product.services.i18n;

import org.junit.jupiter.api.Test;

import java.util.Locale;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LocaleServiceTest {

    @Test
    void findLocaleMatchPrefersTheSameLocaleThenTheSameLanguageThenEnglish() {
        assertEquals(new Locale("es", "ES"), LocaleService.findLocaleMatch("es_ES"));
        // es_MX is not listed itself but shares the language es, so it resolves to es_ES.
        assertEquals(new Locale("es", "ES"), LocaleService.findLocaleMatch("es_MX"));
        assertEquals(Locale.US, LocaleService.findLocaleMatch("en_GB"));
        assertEquals(Locale.US, LocaleService.findLocaleMatch("fr_FR"));
    }

    @Test
    void onlyTheListedLanguagesAreSupported() {
        assertTrue(LocaleService.isSupportedLocale("es_ES"));
        // A bare language and a hyphen-separated tag both fail, although es_ES passes.
        assertFalse(LocaleService.isSupportedLocale("es"));
        assertFalse(LocaleService.isSupportedLocale("es-ES"));
    }
}

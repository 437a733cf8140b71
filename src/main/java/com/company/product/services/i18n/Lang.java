/*
 * Looks up message keys in the i18n.messages bundle of the JVM default locale at each call, so
 * setDefaultLocale switches every later message, as the Spanish tests rely on.
 */
package com.company.product.services.i18n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Localized messages from the i18n/messages bundle of the default locale.
 */
public final class Lang {

    private static final String BUNDLE = "i18n.messages";

    private Lang() {
    }

    public static void setDefaultLocale(Locale locale) {
        Locale.setDefault(locale);
    }

    /**
     * Formats the message of the key with MessageFormat and the given arguments.
     */
    public static String get(String key, Object... args) {
        // A key absent from the bundle makes getString throw MissingResourceException.
        return MessageFormat.format(ResourceBundle.getBundle(BUNDLE).getString(key), args);
    }
}

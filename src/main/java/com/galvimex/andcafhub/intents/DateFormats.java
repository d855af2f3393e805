/*
 * Picks a numeric date pattern from the default locale's language: day first for French,
 * Portuguese and Arabic, month first otherwise.
 */
package com.galvimex.andcafhub.intents;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {

    private static String languageCode;

    private static SimpleDateFormat formatter;

    public static SimpleDateFormat getDateFormatter() {
        final Locale mLocale = Locale.getDefault();
        languageCode = mLocale.getLanguage();

        // Each call builds a new formatter and overwrites both static fields, so each caller gets
        // its own instance.
        if (languageCode.contains("fr") || languageCode.contains("pt") || languageCode.contains("ar")) {
            formatter = new SimpleDateFormat("dd/MM/yyyy");
        } else {
            formatter = new SimpleDateFormat("MM/dd/yyyy");
        }
        return formatter;
    }
}

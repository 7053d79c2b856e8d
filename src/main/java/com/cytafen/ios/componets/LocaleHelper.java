/*
 * Stores the language choice in a private shared-preferences file and builds configuration
 * contexts from it. onAttach applies the stored code or the device-based fallback, while setLocale
 * writes a new code first. Both paths also change the JVM default locale, which getLanguage reads
 * for its fallback.
 */
package com.cytafen.ios.componets;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Keeps the app language ("en" or "ar") chosen by the user and applies it to a context. Before a
 * choice is made the device language is used when it is Arabic, English otherwise.
 */
public class LocaleHelper {

    private static final String PREF_NAME = "locale";
    private static final String KEY_LANGUAGE = "language";

    public static String getLanguage(Context context) {
        // Any device language other than Arabic falls back to en, so fr gives en; this fallback
        // applies only while no value is stored.
        String deviceLanguage = Locale.getDefault().getLanguage().equals("ar") ? "ar" : "en";
        return prefs(context).getString(KEY_LANGUAGE, deviceLanguage);
    }

    /**
     * Returns the context with the stored language applied, for attachBaseContext.
     */
    public static Context onAttach(Context context) {
        return updateResources(context, getLanguage(context));
    }

    /**
     * Stores the language and returns the context with it applied.
     */
    public static Context setLocale(Context context, String language) {
        // apply writes to disk asynchronously, but the in-memory preferences already return the
        // new value to any getLanguage call that follows.
        prefs(context).edit().putString(KEY_LANGUAGE, language).apply();
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale = new Locale(language);
        // Changes Locale.getDefault for the whole process, and so also the fallback that
        // getLanguage uses.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // Taking the layout direction from the locale makes ar contexts lay out right to left.
        configuration.setLayoutDirection(locale);
        // Returns a new context and leaves the caller's context and resources unchanged, so the
        // language takes effect only where the result is used.
        return context.createConfigurationContext(configuration);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }
}

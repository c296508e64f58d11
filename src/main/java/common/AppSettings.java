/*
 * Stores the first launch time once and answers whether the app is still within its first day.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the app's preferences.
 */
public final class AppSettings {
    public static AppSettings instance;
    public static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private final SharedPreferences prefs;

    public AppSettings(Context context) {
        prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
        // Only the first construction stores the time, so later starts keep the original value.
        if (!prefs.contains("first_open")) {
            prefs.edit().putLong("first_open", System.currentTimeMillis()).apply();
        }
    }

    /**
     * True within the first day since the app was first opened.
     */
    public final boolean isNewUser() {
        // With first_open set two days back, the difference is 2 × 86,400,000 ms, which is not
        // under DAY_MILLIS, so the result is false.
        return System.currentTimeMillis() - prefs.getLong("first_open", 0) < DAY_MILLIS;
    }
}

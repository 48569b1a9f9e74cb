package settings;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored configuration string, kept in its own preferences file; null until init has
 * run or while nothing is stored.
 */
public final class AppSettings {

    private static final String PREFS = "app_settings";
    private static final String KEY_CONFIG = "config";

    private static SharedPreferences preferences;

    private AppSettings() {}

    public static void init(Application context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getConfig() {
        return preferences == null ? null : preferences.getString(KEY_CONFIG, null);
    }
}

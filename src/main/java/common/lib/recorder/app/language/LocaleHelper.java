/*
 * Pushes the saved locale into the JVM default and into the Configuration of both the given
 * context's and the application's Resources, so strings read afterwards come out in that language.
 */
package common.lib.recorder.app.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.garraren.recorder.audiorecorder.utils.AppSettings;

import java.util.Locale;

/**
 * Applies the locale saved in AppSettings to a screen's and the app's resources.
 */
public class LocaleHelper {

    public static void applyLocale(Context context) {
        AppSettings settings = AppSettings.getInstance();
        // Without settings yet, nothing changes and the current resources keep their locale.
        if (settings == null) {
            return;
        }
        Locale locale = settings.loadSelectedLocale(context).toLocale();
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        update(context.getApplicationContext().getResources(), locale);
    }

    private static void update(Resources resources, Locale locale) {
        // A copy is edited, so the live configuration object is never changed directly.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}

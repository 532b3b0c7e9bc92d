package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * create builds the settings entry (AppLifecycle) of one preference: titled by a string resource,
 * editing the preference (slot 6) and offering the given options (slot 8), as SettingsDefaults3's
 * value section lists them. The third argument (2387 and 340 at its callers) is named nowhere in
 * the tree and no slot of the entry matches it, so the entry does not use it.
 */
public final class SettingFactory {
    private SettingFactory() {
    }

    public static AppLifecycle create(Prefs pref, int titleRes, int number, Function1 options) {
        return new AppLifecycle(context -> ((ActivityContext) context).activity.getString(titleRes), null, null,
                null, null, pref, null, options, null, null, null, null, null, null, null, 0);
    }
}

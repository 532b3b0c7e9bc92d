package studio.daldefen.ottnavigator;

import android.animation.ValueAnimator;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's configuration: the override map (the one AppGlobals keeps) and whether screens may
 * animate while idle, which follows the system's animation setting.
 */
public final class AppConfig {
    public static final AppConfig instance = new AppConfig();
    public static final HashMap<String, String> properties = AppGlobals.stringMap;

    public final boolean idleActivityAnimations;

    private AppConfig() {
        this.idleActivityAnimations = ValueAnimator.areAnimatorsEnabled();
    }

    /**
     * The apps the user picked from the installed ones (the installed-apps chooser starts from them
     * and stores its choice): a string set under "known_packages" in the settings file; null while
     * none is stored.
     */
    public final List<String> getKnownPackages() {
        Context context = BaseApplication.instance;
        if (context == null) {
            return null;
        }
        Set<String> stored = settings(context).getStringSet(KNOWN_PACKAGES, null);
        return stored == null ? null : new ArrayList<>(stored);
    }

    public final void setKnownPackages(Collection<String> packages) {
        Context context = BaseApplication.instance;
        if (context != null) {
            settings(context).edit().putStringSet(KNOWN_PACKAGES, new LinkedHashSet<>(packages)).apply();
        }
    }

    private static final String KNOWN_PACKAGES = "known_packages";

    private static SharedPreferences settings(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}

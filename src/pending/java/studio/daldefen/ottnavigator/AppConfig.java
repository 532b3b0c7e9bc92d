package studio.daldefen.ottnavigator;

import android.animation.ValueAnimator;

import java.util.HashMap;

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
}

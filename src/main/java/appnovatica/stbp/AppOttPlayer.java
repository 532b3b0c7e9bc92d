package appnovatica.stbp;

import android.os.Build;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

/**
 * The player's application: the build's own values for the shared application base. The build
 * carries no signature codes here, so the integrity checks that compare them find no match.
 */
public class AppOttPlayer extends BaseApplication {
    /** How many times the application was created in this process. */
    public static int startCount;
    /** The release channel of this build (1: stable). */
    public static final int stable = 1;
    /** ContextActionFunction's name for stable. */
    public static final int mode = stable;

    @Override
    public void onCreate() {
        startCount++;
        super.onCreate();
    }

    /** The package and version of this build, e.g. "appnovatica.stbp/1.0". */
    @Override
    public String getBuildId() {
        return getPackageName() + "/" + versionName();
    }

    /** The app's server, from the configuration overrides ("server"); none when not set. */
    @Override
    public String getServerUrl() {
        String url = AppGlobals.stringMap.get("server");
        return url != null ? url : "";
    }

    /** The signature codes that the build expects: none are known, so both are 0. */
    @Override
    public int[] getVersionCodes() {
        return new int[]{0, 0};
    }

    @Override
    public String getUserAgent() {
        return getPackageName() + "/" + versionName() + " (Linux; Android " + Build.VERSION.RELEASE + ")";
    }
}

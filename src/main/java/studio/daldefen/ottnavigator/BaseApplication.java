package studio.daldefen.ottnavigator;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.OptionSheet;
import unnamed.ActionRunner4;
import unnamed.Analytics;
import unnamed.ActivityTracker;
import unnamed.PremiumManager;
import unnamed.TaskUtils;
import unnamed.UnitObject;

/**
 * The application base: it publishes itself for the static readers (instance, context and their
 * other names), keeps the activity tracker and the premium manager, and runs the start-up tasks.
 * The build's own values (build id, server, version codes, user agent) come from the subclass.
 */
public abstract class BaseApplication extends Application {
    public static BaseApplication instance;
    /** The player session state (SwitchingSupplier kind 11 resets it). */
    public final unnamed.PlayerSession session = new unnamed.PlayerSession();
    public static BaseApplication Companion;
    public static BaseApplication companion;
    public static BaseApplication INSTANCE;
    public static Context context;
    public static Context appContext;
    /** Texts shared between screens by key (for instance the live and archive titles). */
    public static final Map<String, String> sharedMap = new ConcurrentHashMap<>();

    public final ActivityTracker activityTracker = new ActivityTracker();
    public PremiumManager manager;
    /** Set by the first activity callback, which also calls scheduleCleanup. */
    public boolean initialized;
    /** What started the app: -1 main, -2 a player, -3 studio, -4 VOD, -5 the recording service, 0 another activity. */
    public int counter;
    /** Set by the cleanup check once no activity is started; the next activity restarts the services. */
    public volatile boolean stopping;

    /** How often the cleanup check looks whether any activity is still started. */
    private static final long CLEANUP_INTERVAL_MS = 60_000L;

    /** Static access to the application and its premium manager. */
    public static final class GlobalAccess {
        public static BaseApplication getInstance() {
            return instance;
        }

        public static PremiumManager getManager() {
            return instance.manager;
        }
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static PremiumManager getManager() {
        return instance.manager;
    }

    /** The licence manager; it keeps the premium state and rechecks it on request. */
    public static PremiumManager getLicenseManager() {
        return instance.manager;
    }

    public static PremiumManager getState() {
        return instance.manager;
    }

    public static PremiumManager state() {
        return instance.manager;
    }

    public static AppConfig getConfig() {
        return AppConfig.instance;
    }

    /** Asks the licence manager to check the premium state again. */
    public static void refresh() {
        PremiumManager premiumManager = instance.manager;
        if (premiumManager != null) {
            premiumManager.refreshPremiumState();
        }
    }

    public abstract String getBuildId();

    public abstract String getServerUrl();

    public abstract int[] getVersionCodes();

    public abstract String getUserAgent();

    @Override
    public void onCreate() {
        super.onCreate();
        publish(this);
        this.manager = new PremiumManager(new unnamed.AppStartup());
        // The build's flavour flags that the settings read (ChoiceProvider kinds 0, 1 and 26): this build sets none.
        unnamed.ActionMenus.activeSource = new unnamed.SwitchingSupplier(0);
        Analytics.start();
        new ActionRunner4(15, this).invoke();
        this.manager.start();
        // The start step that follows the licence check: locale, integrity check and Cast.
        new unnamed.LambdaTask(7, this).invoke();
    }

    static void publish(BaseApplication app) {
        instance = app;
        Companion = app;
        companion = app;
        INSTANCE = app;
        context = app;
        appContext = app;
    }

    /** The installed package's version name ("0" when the package manager has none); the build id and user agent carry it. */
    public String versionName() {
        try {
            android.content.pm.PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName != null ? info.versionName : "0";
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    /** True while premium is active: a licence that the licence manager has confirmed. */
    public final boolean isPremium() {
        PremiumManager premiumManager = this.manager;
        return premiumManager != null && premiumManager.isEnabled();
    }

    /** Tags and the other extended channel-list features come with premium. */
    public final boolean hasExtendedFeatures() {
        return isPremium();
    }

    /** More than one playlist source enabled at once (TaskRunner2's imported sources past the first) comes with premium. */
    public final boolean hasFullAccess() {
        return isPremium();
    }

    /**
     * Checks every minute whether the app went to the background (no activity started) and flags
     * the services for stopping then; the next activity callback restarts them.
     */
    public final void scheduleCleanup() {
        TaskUtils.scheduleDelayed(CLEANUP_INTERVAL_MS, () -> {
            if (this.activityTracker.startedCount == 0) {
                this.stopping = true;
            }
            scheduleCleanup();
            return UnitObject.instance;
        });
    }

    public final boolean isSupported() {
        return isPremium();
    }

    public final boolean isActivated() {
        return isPremium();
    }

    public final boolean hasPremium() {
        return isPremium();
    }

    public final boolean isPremiumEnabled() {
        return isPremium();
    }

    public final boolean isEnabled() {
        return isPremium();
    }

    public final boolean isActive() {
        return isPremium();
    }

    /** Advanced provider settings are a premium feature. */
    public final boolean isAdvancedMode() {
        return isPremium();
    }

    /** Video previews in the programme details are a premium feature. */
    public final boolean isPreviewAvailable() {
        return isPremium();
    }

    /** The free (unlicensed) state, in which some settings stay hidden: premium is not active. */
    public final boolean isLimited() {
        return !isPremium();
    }

    /** The app's current activity is shown in picture-in-picture (the player's own window). */
    public final boolean isPictureInPicture() {
        Activity activity = this.activityTracker.currentActivity();
        return activity != null && activity.isInPictureInPictureMode();
    }

    /** Picking another provider from the quick menu is, like the app's other extras, a premium feature. */
    public final boolean canPickProvider() {
        return isPremium();
    }

    /** The app's name as the launcher shows it; the backup file's name starts with it. */
    public final String getFlavor() {
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }

    /** True on a TV device (leanback), or when the UI mode says television. */
    public final boolean isTv() {
        PackageManager pm = getPackageManager();
        if (pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            return true;
        }
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * Starts the app again from its launcher activity (on a language change, a restore); with
     * clearTask the old task goes, and the given activity finishes.
     */
    public final void restart(boolean clearTask, Activity activity) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        if (activity != null) {
            activity.finish();
        }
    }

    /** A flavour's hook that adds its own options to a menu before it shows (SwitchedTask kind 3); this build adds none. */
    public void prepareMenu(OptionSheet menu, Activity activity) {
    }

    /**
     * Leaves the app: the given activity (or the current one) finishes with its task; with kill
     * the process ends too.
     */
    public final void exitApp(boolean kill, Activity activity) {
        Activity current = activity != null ? activity : this.activityTracker.currentActivity();
        if (current != null) {
            current.finishAffinity();
        }
        if (kill) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}

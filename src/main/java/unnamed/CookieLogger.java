package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.List;

/**
 * The ad runtime's small device and app helpers (App.instance.cookieLogger): permission and
 * foreground checks, the device name sent with requests, and starting an ad's activity.
 */
public final class CookieLogger {
    /** The runtime's handler on the main looper (overlay and control timers are posted to it). */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The cookie settings of the SDK's web requests. */
    public static final CookieSettings settings = new CookieSettings();

    /** Whether this app (or its caller) holds the permission. */
    /**
     * The HTTP timeout an ad request goes out with: one below 5000 ms falls back to the default of
     * 60000 ms (a positive one is logged as too low).
     */
    public static int normalize(int timeoutMs) {
        if (timeoutMs >= 5000) {
            return timeoutMs;
        }
        if (timeoutMs > 0) {
            AdsLogBase.warn("HTTP timeout too low: " + timeoutMs + " milliseconds. Reverting to default timeout: 60000 milliseconds.");
        }
        return 60000;
    }

    /** Whether the SDK's cookie client logs for this context: a stand-in, never on here. */
    public static boolean isEnabled(Context context) {
        return false;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The subtype of the active network (NetworkInfo.getSubtype), or -1 without the network state
     * permission or an active network.
     */
    public int getNetworkSubtype(Context context) {
        if (!hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            return -1;
        }
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null ? info.getSubtype() : -1;
    }

    /** Whether the app's web views accept cookies (the system's cookie manager setting). */
    public static boolean isAllowed(Context context) {
        try {
            return android.webkit.CookieManager.getInstance().acceptCookie();
        } catch (RuntimeException e) {
            // No web view provider on the device: no cookie is accepted.
            return false;
        }
    }

    /** Whether this process is the one in the foreground. */
    public static boolean isAppForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** The device's model, prefixed with its maker unless the model already starts with it. */
    public static String getDevice() {
        String maker = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(maker)) {
            return model;
        }
        return maker + " " + model;
    }

    /** Starts the activity the intent names. */
    public static void launch(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Starts the activity with the ad's tracking client and request tag beside it (the overlay launch
     * when its tracking flag is on). The ad SDK's tracking is a stand-in here, so only the start happens.
     */
    public static void startActivityTracked(Context context, Intent intent, Object tracking, String requestTag) {
        context.startActivity(intent);
    }
}

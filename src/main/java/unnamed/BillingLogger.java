package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.internal.play_billing.zze;

/**
 * The billing client's logging and bundle helpers, handed on to the billing library's own helper
 * (zze): verbose and warning logs, the response code and debug message of a service bundle or a
 * result intent, and the client's version and session id put into a request bundle.
 */
public final class BillingLogger {
    /** The number of processors; the billing library sizes its thread pool by it. */
    public static final int flags = zze.zza;

    private BillingLogger() {
    }

    public static void verbose(String tag, String message) {
        zze.zzk(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        zze.zzk(tag, message);
    }

    public static void warn(String tag, String message) {
        zze.zzl(tag, message);
    }

    public static void warning(String tag, String message) {
        zze.zzl(tag, message);
    }

    public static void warn(String tag, String message, Throwable throwable) {
        zze.zzm(tag, message, throwable);
    }

    public static void warningWithCause(String tag, String message, Throwable throwable) {
        zze.zzm(tag, message, throwable);
    }

    public static void i(String tag, String message, Throwable throwable) {
        zze.zzm(tag, message, throwable);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        zze.zzm(tag, message, throwable);
    }

    public static int getResponseCode(Bundle bundle, String tag) {
        return zze.zzb(bundle, tag);
    }

    public static String getDebugMessage(Bundle bundle, String tag) {
        return zze.zzh(bundle, tag);
    }

    /** The billing result that a purchase flow's result intent carries. */
    public static BillingResult getBillingResult(String tag, Intent intent) {
        return zze.zzf(intent, tag);
    }

    public static BillingResult resultFromIntent(String tag, Intent intent) {
        return zze.zzf(intent, tag);
    }

    /** Puts the library version and the client's session id into bundle. */
    public static void putClientInfo(String version, long sessionId, Bundle bundle) {
        zze.zzc(bundle, version, sessionId);
    }

    public static void addClientInfo(String version, long sessionId, Bundle bundle) {
        zze.zzc(bundle, version, sessionId);
    }

    public static void addExtraParams(String version, long sessionId, Bundle bundle) {
        zze.zzc(bundle, version, sessionId);
    }
}

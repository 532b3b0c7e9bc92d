/*
 * Collects app identity signals into a JSON object the first time they are asked for. It gathers
 * the package's version code and name from the package manager, the package name, the packages
 * named in a comma-separated flag that also appear in the allowed list, and the provider's version
 * string. getSignals triggers initialize when the flag is unset. initialize sets the initialized
 * flag before doing any work, so the collection runs at most once per instance. As a last step,
 * every non-null value is replaced by its Base64 text, so callers read encoded strings rather than
 * raw values.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSignalGenerator {

    public final Context context;
    public final ApplicationInfo appInfo;
    public final ArrayList allowedPackages;
    public final VersionInfo provider;

    public AppSignalGenerator(Context context,
                               ArrayList allowedPackages,
                               VersionInfo provider) {
        this.context = context;
        this.appInfo = context.getApplicationInfo();
        this.allowedPackages = allowedPackages;
        this.provider = provider;
    }

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    public final JSONObject signals = new JSONObject();

    public final JSONObject getSignals() {
        if (!this.initialized.get()) {
            this.initialize();
        }
        return this.signals;
    }

    public final void initialize() {
        // getAndSet claims the run atomically: only the caller that sees false goes on, and every
        // later or concurrent caller returns at once.
        if (this.initialized.getAndSet(true)) {
            return;
        }

        PackageInfo packageInfo = null;
        if (this.appInfo != null) {
            try {
                PackageInfoHelper packageManager =
                        new PackageInfoHelper(this.context);
                String pkg = this.appInfo.packageName;
                // If the lookup throws NameNotFoundException, packageInfo stays null and the
                // version entries below are skipped.
                packageInfo = packageManager.getPackageInfo2(0, pkg);
            } catch (PackageManager.NameNotFoundException e) {
                // Package info stays null
            }
        }

        JSONObject signals = this.signals;
        try {
            if (packageInfo != null) {
                signals.put("", packageInfo.versionCode);
                signals.put("", packageInfo.versionName);
            }

            ApplicationInfo appInfo = this.appInfo;
            if (appInfo != null) {
                signals.put("", appInfo.packageName);
            }

            // Keep the flag's comma-separated packages that are in the allowed list
            ArrayList knownNetworks = this.allowedPackages;
            ArrayList selected = new ArrayList();

            StringFlagParameter pkgParam = FlagKeys.packageListFlag;
            String flagValue = (String) StoreHolder.INSTANCE.tertiaryStore.get(pkgParam);
            // Limit -1 keeps trailing empty pieces. A piece is kept only if the allowed list
            // contains it, in flag order and with repeats kept; for example, flag "a,b,a" with
            // allowed [a] gives [a, a].
            String[] split = flagValue.split(",", -1);
            for (String pkg : split) {
                if (knownNetworks.contains(pkg)) {
                    selected.add(pkg);
                }
            }

            signals.put("", selected);

            Object obj = this.provider.versionString;
            signals.put("", obj);

            // Replaces each non-null value with the NO_WRAP Base64 of its toString bytes in the
            // platform default charset, so the result has no line breaks; existing keys are
            // overwritten, not added.
            Iterator<String> keys = this.signals.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = this.signals.get(key);
                if (value != null) {
                    byte[] bytes = value.toString().getBytes();
                    String encoded = Base64.encodeToString(bytes, 2);
                    this.signals.put(key, encoded);
                }
            }
        } catch (JSONException ex) {
            // A JSONException ends collection: entries already put stay as they are, the Base64
            // pass may not have run, and initialized stays true, so there is no retry.
            App.instance.errorReporter.report(
                    "PawAppSignalGenerator.initialize", ex);
        }
    }
}

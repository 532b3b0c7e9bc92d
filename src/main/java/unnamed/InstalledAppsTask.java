package unnamed;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import studio.daldefen.ottnavigator.AppConfig;

/**
 * The installed-apps chooser (DispatchTask8 6), run on the main thread once the installed apps are
 * read: it ends the progress of the holder, offers the apps that can be launched by their labels,
 * with the ones picked before checked, stores the new choice (AppConfig's known packages) and then
 * runs the callback.
 */
public final class InstalledAppsTask implements Runnable {
    public final ResultHolder holder;
    public final List<ApplicationInfo> apps;
    public final PackageManager packageManager;
    public final ArrayList<String> selected;
    public final Activity activity;
    public final Action callback;

    public InstalledAppsTask(ResultHolder holder, List<ApplicationInfo> apps, PackageManager packageManager, ArrayList<String> selected, Activity activity, Action callback) {
        this.holder = holder;
        this.apps = apps;
        this.packageManager = packageManager;
        this.selected = selected;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (holder != null) {
            holder.release();
        }
        if (activity.isFinishing()) {
            return;
        }
        List<String> packages = new ArrayList<>();
        for (ApplicationInfo app : apps) {
            if (packageManager.getLaunchIntentForPackage(app.packageName) != null) {
                packages.add(app.packageName);
            }
        }
        kotlin.jvm.functions.Function1 label = name -> {
            try {
                return String.valueOf(packageManager.getApplicationLabel(packageManager.getApplicationInfo((String) name, 0)));
            } catch (PackageManager.NameNotFoundException e) {
                return (String) name;
            }
        };
        MultiSelectDialogBuilder<String> dialog = new MultiSelectDialogBuilder<>(activity, packages, null, null, label);
        dialog.showDialog(selected, (chosen, previous) -> {
            AppConfig.instance.setKnownPackages((Collection<String>) chosen);
            if (callback != null) {
                callback.invoke();
            }
            return UnitObject.instance;
        });
    }
}

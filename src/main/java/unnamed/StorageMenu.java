/*
 * Builds the storage-location menu. runIfPermitted returns silently without storage permission;
 * otherwise it posts a SwitchAction carrying the activity and the callback. showStorageChooser
 * reads the storageDir preference and turns it into a display label. It then shows an option sheet
 * with that label as a summary. The options below it depend on the API level: the first is marked
 * selected when the stored value is "app-scoped", the second appears from Android 10, and the
 * third only below Android 11.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;

public final class StorageMenu {
    public static void runIfPermitted(ActivityContext callback) {
        if (!StoragePaths.checkStoragePermission(callback.activity)) {
            return;
        }
        ResultHolder activityRef = new ResultHolder(callback.activity);
        Analytics.post(Analytics.instance, new SwitchAction(activityRef, 8, callback));
    }

    public static void showStorageChooser(ActivityContext callback) {
        String path = Prefs.storageDir.getValue(true);
        String title = BaseApplication.context.getString(NPFog.d(2138595703));
        ActionRunner4 onDismiss = new ActionRunner4(10, callback);
        OptionSheet actionMenu = new OptionSheet(12, onDismiss, title, false);
        Activity activity = callback.activity;
        // Null, empty and "app-scoped" values are all shown as "App Storage".
        if (path == null || path.isEmpty() || path.equals("app-scoped")) {
            path = "App Storage";
        } else {
            // Turn the configured location into a readable label; plain paths are shown as they are
            switch (SearchModel.pathType(path).ordinal()) {
                case 0:
                    break;
                // Path type 1 is treated as a document tree URI. Its name comes from DocumentFile,
                // falling back to SearchModel.displayName when the name is null or any step
                // throws.
                case 1:
                    try {
                        Uri uri = Uri.parse(path);
                        String name = androidx.documentfile.provider.DocumentFile.fromTreeUri(activity, uri).getName();
                        path = name == null ? SearchModel.displayName(uri) : name;
                        break;
                    } catch (Exception e) {
                        path = SearchModel.displayName(Uri.parse(path));
                        break;
                    }
                case 2:
                    path = "App Storage";
                    break;
                // Any other path type goes to CreativeTypeHelper.throwUnsupported and no menu is
                // shown.
                default:
                    CreativeTypeHelper.throwUnsupported();
                    return;
            }
        }
        OptionSheet.addSummary(actionMenu, path, null, 2);
        // The selected flag compares the stored value with "app-scoped" afresh, not the display
        // label computed above.
        OptionSheet.addOption$default(actionMenu, BaseApplication.context.getString(NPFog.d(2138595770)), null, null, false, false, null, null, null, null, null, Objects2.areEqual(Prefs.storageDir.getValue(true), "app-scoped"), false, null, null, false, null, null, null, new MenuAction(10, callback), 523262);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            OptionSheet.addOption$default(actionMenu, BaseApplication.context.getString(NPFog.d(2138596149)), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new DispatchingLambda(10, callback), 524286);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            OptionSheet.addOption$default(actionMenu, BaseApplication.context.getString(NPFog.d(2138595602)), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new MenuAction(1, callback), 524286);
        }
        actionMenu.show(activity);
    }
}

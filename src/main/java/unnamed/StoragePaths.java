/*
 * Storage helpers: a permission gate that asks for read access below Android Q, and a list of
 * existing storage directories. getStorageDirectories feeds candidate Files through addIfExists
 * into a LinkedHashSet. The set keeps insertion order and drops repeats, and is returned as a
 * List.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;

public final class StoragePaths {

    public static boolean checkStoragePermission(Activity activity) {
        // From Q on, the check is skipped and true is returned. Below Q, a missing grant shows the
        // localized message, requests the permission with request code 1001 and returns false.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE"};
            for(String permission: permissions) {
                if(androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    UiUtils dimens = UiUtils.INSTANCE;
                    Context context = BaseApplication.instance;
                    Context context2 = context == null ? null
                            : context;
                    String string = context2.getString(R.string.error_require_file_permission_grant_and_try_again);
                    UiUtils.showMessage(dimens, activity, string);
                    androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 1001);
                    return false;
                }
            }
        }
        return true;
    }

    public static List getStorageDirectories() {
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        try {
            Context context = BaseApplication.instance;

            if (context == null) {
                context = null;
            }

            // The public Downloads and Documents dirs come first. From Q on, the app-specific
            // external Downloads and Documents dirs follow; below Q, the external storage root is
            // added instead.
            File externalDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            addIfExists(externalDownloads, linkedHashSet);

            File externalDocuments = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            addIfExists(externalDocuments, linkedHashSet);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // If BaseApplication.instance is null this throws on Q and later, and the catch
                // below keeps the dirs already added.
                File extDownloads = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                addIfExists(extDownloads, linkedHashSet);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File extDocuments = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                addIfExists(extDocuments, linkedHashSet);
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                File externalStorage = Environment.getExternalStorageDirectory();
                addIfExists(externalStorage, linkedHashSet);
            }
        } catch (Exception e) {
           SynchronizedLazy logger = Log2.lazyInstance;
            // Any failure is logged, and the method still returns whatever was collected before
            // it.
            Log2.error(e, null);
        }

        return CollectionUtils.toList(linkedHashSet);
    }

    /**
     * Adds the file only if it is non-null and exists. Exceptions from exists(), such as a
     * SecurityException, are swallowed so that one unreadable path does not stop the others.
     */
    public static void addIfExists(File file, LinkedHashSet set) {
        try {
            if (file != null && file.exists()) {
                set.add(file);
            }
        } catch (Exception ignored) {
        }
    }
}

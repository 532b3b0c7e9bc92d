/*
 * Finds the parent activity that the manifest declares for an activity and builds an Intent to
 * open it. parentActivityNameOf reads the name from ActivityInfo and falls back to the
 * support-library meta-data entry. Both intent builders then check whether the parent has a parent
 * of its own: if it does not, they return a main-activity launch intent, otherwise a plain
 * component intent.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.util.Log;

public final class ParentActivityNavigator {
    public static Intent getParentActivityIntentFor(android.app.Activity target) {
        // The platform lookup runs first, and the manifest scan below runs only when it returns
        // null.
        Intent intent = target.getParentActivityIntent();
        if (intent != null) {
            return intent;
        } else {
            String parentName = null;
            try {
                parentName = parentActivityNameOf(target, target.getComponentName());
            } catch (PackageManager.NameNotFoundException e) {
                // If the activity itself cannot be found, the checked exception is rethrown
                // unchecked. A parent that cannot be found is only logged below.
                throw new IllegalArgumentException(e);
            }

            if (parentName == null) {
                return null;
            } else {
                // The parent component takes its package from the activity as a context.
                final ComponentName component = new ComponentName(target, parentName);
                try {
                    if (parentActivityNameOf(target, component) == null) {
                        // makeMainActivity gives a parent with no parent of its own the main
                        // action and the launcher category.
                        return Intent.makeMainActivity(component);
                    } else {
                        return new Intent().setComponent(component);
                    }
                } catch (PackageManager.NameNotFoundException nnfe) {
                    Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '"
                            + parentName + "' in manifest");
                    return null;
                }
            }
        }
    }

    public static Intent parentIntentOf(final Context context, final ComponentName component)
            throws PackageManager.NameNotFoundException {
        final String parentActivityNameOf = parentActivityNameOf(context, component);
        if (parentActivityNameOf == null) {
            return null;
        }
        // Unlike getParentActivityIntentFor, this builds the parent component with the package of
        // the given component, not the context's package.
        final ComponentName component2 = new ComponentName(component.getPackageName(),
                parentActivityNameOf);
        if (parentActivityNameOf(context, component2) == null) {
            return Intent.makeMainActivity(component2);
        }
        return new Intent().setComponent(component2);
    }

    public static String parentActivityNameOf(final Context context, final ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        final PackageManager packageManager = context.getPackageManager();
        // These flags let disabled components and components in either direct-boot state be found.
        // From Android Q, MATCH_DIRECT_BOOT_AUTO is added as well.
        final int n = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ? PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS | PackageManager.MATCH_DIRECT_BOOT_UNAWARE | PackageManager.MATCH_DIRECT_BOOT_AWARE | PackageManager.MATCH_DIRECT_BOOT_AUTO
                : PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS | PackageManager.MATCH_DIRECT_BOOT_UNAWARE | PackageManager.MATCH_DIRECT_BOOT_AWARE;
        final PackageManager packageManager2 = packageManager;
        final ComponentName component = componentName;
        final int n2 = n;
        // Throws NameNotFoundException for an unknown component, and each caller handles that
        // differently.
        final ActivityInfo activityInfo = packageManager2.getActivityInfo(component, n2);
        final String parentActivityName = activityInfo.parentActivityName;
        if (parentActivityName != null) {
            return parentActivityName;
        }
        BaseBundle metaData = activityInfo.metaData;
        String s2 = null;
        label40:
        {
            if (metaData != null) {
                // Fallback for parents declared through the support-library meta-data key.
                final String s = metaData.getString("android.support.PARENT_ACTIVITY");
                if (s != null) {
                    // A leading dot means the name is relative to the application package.
                    if (s.charAt(0) == '.') {
                        s2 = context.getPackageName() + s;
                    } else {
                        s2 = s;
                    }
                    break label40;
                }
            }
            // Reached when there is no meta-data or no such key, so the method returns null.
            s2 = null;
        }
        return s2;
    }

}

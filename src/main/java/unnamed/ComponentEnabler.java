/*
 * Enables or disables one of the app's own components, named by its class, through the package
 * manager.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
    static {
        Log2.tagWithPrefix("PackageManagerHelper");
    }

    public static void setComponentEnabled(Context context, Class<?> data, boolean owner) {
        try {
            // DONT_KILL_APP changes the component state without stopping the running app.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, data.getName()), owner ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
            Log2.get().debug();
        } catch (Exception ex) {
            Log2.get().error(Log2.tagWithPrefix("PackageManagerHelper"), "", ex);
        }
    }
}

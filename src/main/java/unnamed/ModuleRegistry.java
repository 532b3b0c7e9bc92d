/*
 * Process-wide record of module names, guarded by synchronization. The list starts as
 * goog.exo.core, and each name is appended only the first time the set accepts it, so adding x
 * twice yields goog.exo.core, x.
 */
package unnamed;

import android.os.Build;

import java.util.HashSet;

public final class ModuleRegistry {

    public static final HashSet<String> modules;
    public static String moduleList;

    static {
        String release = Build.VERSION.RELEASE;
        modules = new HashSet<>();
        moduleList = "goog.exo.core";
    }

    public static synchronized void addModule(String module) {
        if (modules.add(module)) {
            moduleList += ", " + module;
        }
    }
}

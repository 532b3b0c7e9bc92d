/*
 * Looks up a string resource by name in the context's own package, returning null when
 * getIdentifier finds no such resource and yields 0.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class StringResources {
    public static String getStringByName(Context context, String name) throws Resources.NotFoundException {
        String packageName = context.getPackageName();
        Resources res = context.getResources();
        int resId = res.getIdentifier(name, "string", packageName);
        if (resId == 0) {
            return null;
        }
        return res.getString(resId);
    }
}

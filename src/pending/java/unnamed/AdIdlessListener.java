/*
 * Applies the gad_idless setting when settings arrive: stores it in the app's shared state and
 * turns on idless mode when it is true.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class AdIdlessListener implements SettingsCallback {

    public final Context context;
    public final ContextProvider adIdlessState = App.instance.settings.getState();

    public AdIdlessListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onSettings(HashMap map) {
        String value;
        if (!map.isEmpty() && (value = (String) map.get("gad_idless")) != null) {
            // Only "true" in any letter case parses as true; false is stored, but nothing is
            // undone.
            boolean idless = Boolean.parseBoolean(value);
            adIdlessState.setIdless(idless);
            if (idless) {
                IdlessMode.apply(context);
            }
        }
    }
}

/*
 * Compares a submitted string with the stored settings code. On an exact match it opens the action
 * menu for the held activity with its restart flag and returns TRUE; otherwise it returns FALSE.
 */
package unnamed;

import android.app.Activity;

public final class StringMatchAction implements KtFunction1 {
    public final Activity activity;
    public final boolean restart;

    public StringMatchAction(Activity activity, boolean restart) {
        this.activity = activity;
        this.restart = restart;
    }

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        Prefs.Setting<String> settingsCode = Prefs.settingsCode;
        if (Objects2.areEqual(it, settingsCode.get(true))) {
            ActionMenus.showMenu(activity, restart, true);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}

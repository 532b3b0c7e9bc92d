package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * The base of the app's themed dialogs: a framework Dialog built with a theme. (The library's
 * component dialog that it copies also tracks a lifecycle, which none of its callers read.)
 */
public class ComponentDialogBase extends Dialog {
    public ComponentDialogBase(Context context, int themeResId) {
        super(context, themeResId);
    }
}

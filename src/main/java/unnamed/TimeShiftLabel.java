/*
 * Builds a label from the app's cfg_time_shift_from_utc string followed by a second resource
 * string in parentheses. A resId of 0 skips the lookup and gives empty parentheses: the label
 * text, then " ()".
 */
package unnamed;

import android.content.Context;

public final class TimeShiftLabel implements Action {
    public final int resId;

    public TimeShiftLabel(int resId) {
        this.resId = resId;
    }

    @Override
    public final Object invoke() {
        String str;
        Context context = studio.daldefen.ottnavigator.BaseApplication.instance;
        String string2 = context.getString(appnovatica.stbp.R.string.cfg_time_shift_from_utc);
        int n = this.resId;
        if (n != 0) {
            str = studio.daldefen.ottnavigator.BaseApplication.instance.getString(n);
        } else {
            str = "";
        }
        return string2 + " (" + str + ")";
    }
}

/*
 * Holds one of several small functions and picks it with the kind given at construction. Kinds 0
 * to 2 ignore the argument. Any other kind treats the argument as a SessionTracker.Entry.
 */
package unnamed;

import android.content.Context;
import studio.daldefen.ottnavigator.BaseApplication;
import appnovatica.stbp.R;

public final class DispatchFunction5 implements KtFunction1 {
    public final int kind;

    public DispatchFunction5(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 always answers false, whatever the argument.
                return Boolean.FALSE;
            case 1:
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                return context.getString(R.string.setting_list_view_title);
            case 2:
                Context context2 = BaseApplication.instance;
                if (context2 == null) {
                    context2 = null;
                }
                return context2.getString(R.string.show_dir_sep_from_videos);
            default:
                SessionTracker.Entry entry = (SessionTracker.Entry) obj;
                // The current time is shifted forward by TaskUtils.retryDelay before the check,
                // and both bounds are inclusive. For example, start 1000, end 2000 and a shifted
                // now of 1500 give true; a shifted now of 2001 gives false.
                long now = System.currentTimeMillis() + TaskUtils.retryDelay;
                return entry.key.startTime <= now && now <= entry.key.endTime;
        }
    }
}

/*
 * Maps an argument to a label, with the behaviour chosen by id: id 0 returns the primary field of
 * a SessionTracker.Entry, and any other id returns a string resource looked up through the
 * application's context.
 */
package unnamed;

import android.content.Context;
import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class LabelFunction implements KtFunction1 {
    public final int id;

    public LabelFunction(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.id) {
            case 0:
                // The cast is unchecked, so an argument that is not an Entry throws
                // ClassCastException.
                return ((SessionTracker.Entry) it).primary;
            default:
                Context context = BaseApplication.instance;
                if (context == null) {
                    context = null;
                }
                return context.getString(R.string.settings_media_library_net_section);
        }
    }
}

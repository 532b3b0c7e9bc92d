/*
 * A deprecated RelativeLayout subclass that only passes its Context on to the parent constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public final class LegacyRelativeLayout extends RelativeLayout {
    public LegacyRelativeLayout(Context context) {
        super(context);
    }
}

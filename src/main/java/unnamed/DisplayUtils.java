package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * The ad client's display helper (ServiceContainer.displayUtils): dp to pixels for the ad badge's
 * padding, with the given context's display metrics or with metrics the caller already has.
 */
public final class DisplayUtils {

    public static int dpToPx(int dp, Context context) {
        return dpToPx(context.getResources().getDisplayMetrics(), dp);
    }

    public static int dpToPx(DisplayMetrics metrics, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}

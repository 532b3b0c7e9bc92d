/*
 * Routes edge-glow pulls to the distance-based EdgeEffect calls on Android 12 (API 31) and later,
 * and to the plain onPull call on older releases. The Api31Compat helpers catch any Throwable from
 * the newer calls and fall back to a default, so callers get a float on every version.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectHelper
{
    public static float getDistance(final EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Compat.getDistance(edgeEffect);
        }
        // Below API 31 no distance is tracked, so zero is reported.
        return 0.0f;
    }

    public static float onPullDistance(final EdgeEffect edgeEffect, final float deltaDistance, final float displacement) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Compat.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        Api21Compat.onPull(edgeEffect, deltaDistance, displacement);
        // The older onPull returns nothing, so the requested delta is returned unchanged.
        return deltaDistance;
    }

    public static final class Api21Compat
    {
        public static void onPull(final EdgeEffect edgeEffect, final float deltaDistance, final float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }
    
    public static final class Api31Compat
    {
        public static EdgeEffect createEdgeEffect(final Context context, final AttributeSet set) {
            try {
                return new EdgeEffect(context, set);
            }
            catch (Throwable t) {
                return new EdgeEffect(context);
            }
        }
        
        public static float getDistance(final EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            }
            catch (Throwable t) {
                return 0.0f;
            }
        }
        
        public static float onPullDistance(final EdgeEffect edgeEffect, final float deltaDistance, final float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            }
            catch (Throwable t) {
                // When the distance call fails, the older pull still runs but zero is returned,
                // unlike the API 21 path, which returns the delta.
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0f;
            }
        }
    }
}

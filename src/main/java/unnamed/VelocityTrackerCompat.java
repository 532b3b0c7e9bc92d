/*
 * Holds a map from each VelocityTracker to an AxisVelocityState. The map has weak keys, so an
 * entry goes away once its tracker is no longer referenced, and it is wrapped for synchronized
 * access. A direct pass-through to the platform's axis velocity is also provided.
 */
package unnamed;

import android.view.VelocityTracker;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class VelocityTrackerCompat {
    public static final Map<VelocityTracker, AxisVelocityState> velocityStates = Collections.synchronizedMap(new WeakHashMap<VelocityTracker, AxisVelocityState>());

    public static final class VelocityTrackerApi {
        public static float getAxisVelocity(VelocityTracker velocityTracker, int axis) {
            return velocityTracker.getAxisVelocity(axis);
        }
    }
}

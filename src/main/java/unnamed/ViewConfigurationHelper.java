/*
 * Static pass-throughs to ViewConfiguration's scaled maximum and minimum fling velocities for one
 * input device, motion axis and source, returning the platform value unchanged.
 */
package unnamed;

import android.view.ViewConfiguration;

public final class ViewConfigurationHelper {
    public static int getScaledMaxFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMaximumFlingVelocity(inputDeviceId, axis, source);
    }

    public static int getScaledMinFlingVelocity(ViewConfiguration viewConfiguration, int inputDeviceId, int axis, int source) {
        return viewConfiguration.getScaledMinimumFlingVelocity(inputDeviceId, axis, source);
    }
}

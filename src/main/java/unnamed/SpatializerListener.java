/*
 * Passes each spatializer state callback, for enabled changes and for availability changes alike,
 * to one receiver without the new flag value.
 */
package unnamed;

import android.media.Spatializer;

/** The spatializer's state listener a SpatializerHelper attaches: every change goes to its receiver. */
public final class SpatializerListener implements Spatializer.OnSpatializerStateChangedListener {
    public final SpatializerStateReceiver receiver;

    public SpatializerListener(SpatializerStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        receiver.onSpatializerStateChanged();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        // The same call as for an enabled change.
        receiver.onSpatializerStateChanged();
    }
}

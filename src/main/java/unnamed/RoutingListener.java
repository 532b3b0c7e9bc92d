/*
 * Forwards an audio routing change to the observer's deviceCallback, but only when the observer
 * has a routingSource and the routing reports a device.
 */
package unnamed;

import android.media.AudioRouting;

public final class RoutingListener implements AudioRouting.OnRoutingChangedListener {
    public final RoutingObserver observer;

    public RoutingListener(RoutingObserver routingObserver) {
        this.observer = routingObserver;
    }

    @Override
    public final void onRoutingChanged(AudioRouting audioRouting) {
        if (this.observer.routingSource != null && audioRouting.getRoutedDevice() != null) {
            RtpQos rtpQos = this.observer.deviceCallback;
            // getRoutedDevice is read again here after the null check above.
            rtpQos.onRoutedDeviceChanged(audioRouting.getRoutedDevice());
        }
    }
}

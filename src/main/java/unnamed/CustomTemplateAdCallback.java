package unnamed;

import android.os.IBinder;

/**
 * A stand-in for the ad SDK's internals: the callback a custom template ad registers with its
 * owner's event host once its view was handed over (NativeCustomTemplateAdImpl.D). It keeps the ad;
 * an event tells it nothing more, since no ad is ever really loaded.
 */
public final class CustomTemplateAdCallback implements RemoteCallback2 {
    public final NativeCustomTemplateAdImpl ad;

    public CustomTemplateAdCallback(NativeCustomTemplateAdImpl ad) {
        this.ad = ad;
    }

    @Override
    public void notifyEvent() {
    }

    @Override
    public IBinder asBinder() {
        return null;
    }
}

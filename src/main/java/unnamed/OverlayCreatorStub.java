/*
 * Turns a binder into the overlay creator interface. A null binder gives null, a local interface
 * under the descriptor string that is a RemoteProvider is returned as is, and anything else is
 * wrapped in an OverlayCreatorProxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class OverlayCreatorStub extends BinderCreator {
    public OverlayCreatorStub(String str) {
        super(str);
    }

    @Override
    public final Object asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
        if (queryLocalInterface instanceof RemoteProvider) {
            return (RemoteProvider) queryLocalInterface;
        }
        return new OverlayCreatorProxy(iBinder);
    }

}

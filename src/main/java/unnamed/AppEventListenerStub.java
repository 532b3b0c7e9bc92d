/*
 * Receives app events over Binder under the IAppEventListener descriptor and hands each one to the
 * AppEventSink. Transaction code 1 carries two strings, which are read, dispatched and
 * acknowledged. Any other code returns false as unhandled.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class AppEventListenerStub extends RemoteStub implements AppEventListener {
    public static final int RESERVED = 0;
    public final AppEventSink listener;

    public AppEventListenerStub(AppEventSink appEventSink) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.listener = appEventSink;
    }

    @Override
    public final void onAppEvent(String str, String str2) {
        this.listener.dispatch(str, str2);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        if (i != 1) {
            return false;
        }
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        // Verifies the parcel was fully consumed before the event is dispatched.
        ParcelUtil.checkEnd(parcel);
        onAppEvent(readString, readString2);
        parcel2.writeNoException();
        return true;
    }
}

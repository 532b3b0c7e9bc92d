/*
 * Binder stub for the Cast framework's ISessionProvider interface, which dispatches incoming
 * transaction codes to a SessionProvider. Code 1 reads a string, looks up that session and replies
 * with its wrapped object as a binder interface. Code 2 replies with isReady as 1 or 0, code 3
 * with the package name, and code 4 with a fixed integer. Any other code returns false, meaning it
 * is not handled here.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public final class SessionProviderStub extends SignInCallbackStub {
    public final SessionProvider provider;

    public SessionProviderStub(SessionProvider sessionProvider) {
        super("com.google.android.gms.cast.framework.ISessionProvider");
        this.provider = sessionProvider;
    }

    @Override // unnamed.SignInCallbackStub
    public final boolean onOtherTransact(int i2, Parcel parcel, Parcel parcel2) throws RemoteException {
        int i3;
        NativeAdInterface nativeAdInterface = null;
        SessionProvider sessionProvider = this.provider;
        if (i2 != 1) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        return false;
                    }
                    // Every handled code writes the no-exception marker before its payload, so the
                    // caller's exception check passes before it reads the value.
                    parcel2.writeNoException();
                    parcel2.writeInt(12451000);
                } else {
                    String str = sessionProvider.packageName;
                    parcel2.writeNoException();
                    parcel2.writeString(str);
                }
            } else {
                boolean isReady = sessionProvider.isReady();
                parcel2.writeNoException();
                int i4 = ParcelUtils.flags;
                if (isReady) {
                    i3 = 1;
                } else {
                    i3 = 0;
                }
                parcel2.writeInt(i3);
            }
        } else {
            IVolumeService iVolumeService = sessionProvider.lookup(parcel.readString()).session;
            if (iVolumeService != null) {
                // A RemoteException from the session is logged, and the reply then carries a null
                // interface instead of failing the transaction.
                try {
                    nativeAdInterface = iVolumeService.getSession();
                } catch (RemoteException unused) {
                    CastLogger.logger.warn("Unable to call %s on %s.", "getWrappedObject", IVolumeService.class.getSimpleName());
                }
            }
            parcel2.writeNoException();
            ParcelUtils.writeInterface(parcel2, nativeAdInterface);
        }
        return true;
    }
}

/*
 * Client-side Binder proxy for the native ad view delegate interface. Each method gets a request
 * parcel from newRequest, writes its arguments in a fixed order, and sends it under its own code:
 * startSession 1, getToken 2, endSession 3, logEvent 5, pauseSession 6, stopSession 7,
 * registerListener 8, resumeSession 9. getToken is the one method that reads a reply, turning the
 * returned binder into a NativeAdInterface through Fallback.readInterface; the others use
 * transactVoid.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeAdViewDelegateProxy extends RemoteProxy implements IRemoteService
{
    public NativeAdViewDelegateProxy(final IBinder binder) {
        // The descriptor string names the remote interface; 1 is passed to RemoteProxy unchanged.
        super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewDelegate", 1);
    }
    
    @Override
    public final void startSession(final NativeAdInterface nativeAdInterface, final String s) throws RemoteException {
        final Parcel obtainRequest = this.newRequest();
        // The string is written before the interface, the reverse of parameter order; the remote
        // side reads fields in write order, so this order must stay.
        obtainRequest.writeString(s);
        ParcelUtil.writeStrongInterface(obtainRequest, nativeAdInterface);
        this.transactVoid(obtainRequest, 1);
    }
    
    @Override
    public final void endSession(final NativeAdInterface nativeAdInterface) throws RemoteException {
        final Parcel obtainRequest = this.newRequest();
        ParcelUtil.writeStrongInterface(obtainRequest, nativeAdInterface);
        this.transactVoid(obtainRequest, 3);
    }
    
    @Override
    public final void pauseSession(final NativeAdInterface nativeAdInterface) throws RemoteException {
        final Parcel obtainRequest = this.newRequest();
        ParcelUtil.writeStrongInterface(obtainRequest, nativeAdInterface);
        this.transactVoid(obtainRequest, 6);
    }
    
    @Override
    public final void logEvent(final ObjectWrapper objectWrapper, final int n) throws RemoteException {
        final Parcel obtainRequest = this.newRequest();
        ParcelUtil.writeStrongInterface(obtainRequest, objectWrapper);
        // The wrapper is written before the int, matching the order the receiver reads them.
        obtainRequest.writeInt(n);
        this.transactVoid(obtainRequest, 5);
    }
    
    @Override
    public final void registerListener(final IStatsProvider iStatsProvider) throws RemoteException {
        final Parcel obtainRequest = this.newRequest();
        final ClassLoader classLoader = ParcelUtil.classLoader;
        ParcelUtil.writeStrongInterface(obtainRequest, iStatsProvider);
        this.transactVoid(obtainRequest, 8);
    }
    
    @Override
    public final NativeAdInterface getToken(final String s) throws RemoteException {
        final Parcel obtainRequest = this.newRequest();
        obtainRequest.writeString(s);
        // The reply parcel from code 2 is read back into an interface proxy.
        return Fallback.readInterface(this.transactForResult(obtainRequest, 2));
    }
    
    @Override
    public final void resumeSession(final NativeAdInterface nativeAdInterface) throws RemoteException {
        final Parcel obtainRequest = this.newRequest();
        ParcelUtil.writeStrongInterface(obtainRequest, nativeAdInterface);
        this.transactVoid(obtainRequest, 9);
    }
    
    @Override
    public final void stopSession(final NativeAdInterface nativeAdInterface) throws RemoteException {
        final Parcel obtainRequest = this.newRequest();
        ParcelUtil.writeStrongInterface(obtainRequest, nativeAdInterface);
        this.transactVoid(obtainRequest, 7);
    }
}

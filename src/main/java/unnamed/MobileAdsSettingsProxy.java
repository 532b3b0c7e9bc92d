/*
 * Client side of a Binder interface: each call fills a request parcel from newRequest and sends it
 * to the remote service under its own transaction code. The descriptor and codes given to
 * RemoteProxy must match the remote implementation exactly, or calls reach the wrong method. Only
 * getInitializationStatuses reads a reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class MobileAdsSettingsProxy extends RemoteProxy implements MobileAdsSettings
{
    public MobileAdsSettingsProxy(IBinder binder)
    {
        super(binder, "com.google.android.gms.ads.internal.client.IMobileAdsSettingManager", 1);
    }

    @Override
    public final void setAppMuted(SettingsListener listener) throws RemoteException
    {
        // The listener travels as a binder, so the remote side can call back into it.
        final Parcel parcel = newRequest();
        ParcelUtil.writeBinder(parcel, listener);
        transactVoid(parcel, 12);
    }

    @Override
    public final void initialize() throws RemoteException
    {
        transactVoid(newRequest(), 1);
    }

    @Override
    public final void setRequestConfiguration(ConfigListener listener) throws RemoteException
    {
        final Parcel parcel = newRequest();
        ParcelUtil.writeBinder(parcel, listener);
        transactVoid(parcel, 11);
    }

    @Override
    public final void setAdContext(ObjectWrapper adc, String str) throws RemoteException
    {
        final Parcel parcel = newRequest();
        // The remote side reads a string slot and then the binder, so this write order must be
        // kept.
        parcel.writeString(null);
        ParcelUtil.writeBinder(parcel, adc);
        transactVoid(parcel, 6);
    }

    @Override
    public final void setAppVolume(float f) throws RemoteException
    {
        final Parcel parcel = newRequest();
        parcel.writeFloat(f);
        transactVoid(parcel, 2);
    }

    @Override
    public final void setVideoOptions(OptionsParcel options) throws RemoteException
    {
        final Parcel parcel = newRequest();
        ParcelUtil.writeParcelable(parcel, options);
        transactVoid(parcel, 14);
    }

    @Override
    public final List getInitializationStatuses() throws RemoteException
    {
        final Parcel reply = transactForResult(newRequest(), 13);
        // The reply is read as a typed list through StatusParcel.CREATOR before it is recycled;
        // reading after recycle would be invalid.
        final List<StatusParcel> createTypedArrayList = reply.createTypedArrayList(StatusParcel.CREATOR);
        reply.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setPluginVersion(String str) throws RemoteException
    {
        Parcel parcel = newRequest();
        parcel.writeString(str);
        transactVoid(parcel, 18);
    }
}

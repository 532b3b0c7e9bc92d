/*
 * Declares a remote interface. Extending IInterface lets an implementation be handed out as a
 * Binder proxy, and every method declares RemoteException because a call can fail when the far
 * process dies or the transaction breaks. Arguments travel as BinderObjectWrapper for objects such
 * as an Activity, Bundle for key-value data, IBundleReceiver for replies, and plain strings, flags
 * and long values. Every method returns void, so any reply must arrive through an IBundleReceiver
 * argument.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAppMeasurementDynamiteService extends IInterface {
    void A2(BinderObjectWrapper wrapper, dm7 listener, long value) throws RemoteException;

    void L4(BinderObjectWrapper wrapper, long value) throws RemoteException;

    void N2(long value, String text) throws RemoteException;

    void O0(BinderObjectWrapper wrapper, IBundleReceiver receiver, long value) throws RemoteException;

    /**
     * af8 calls this with its Activity wrapped in BinderObjectWrapper and the long value it
     * inherits from j88.
     */
    void W2(BinderObjectWrapper wrapper, long value) throws RemoteException;

    void X3(IBundleReceiver receiver) throws RemoteException;

    void Y(BinderObjectWrapper wrapper, long value) throws RemoteException;

    void b0(Bundle bundle, long value) throws RemoteException;

    void c1(BinderObjectWrapper wrapper, long value) throws RemoteException;

    void d2(BinderObjectWrapper first, BinderObjectWrapper second, BinderObjectWrapper third) throws RemoteException;

    void e1(IBundleReceiver receiver) throws RemoteException;

    void e2(long value, BinderObjectWrapper wrapper, String first, String second) throws RemoteException;

    void e3(String first, String second, Bundle bundle, long value) throws RemoteException;

    void f5(BinderObjectWrapper wrapper, long value) throws RemoteException;

    void g1(long value, String text) throws RemoteException;

    void g4(Bundle bundle, long value) throws RemoteException;

    void h5(IBundleReceiver receiver) throws RemoteException;

    void j3(String first, String second, boolean flag, IBundleReceiver receiver) throws RemoteException;

    void l3(String first, String second, IBundleReceiver receiver) throws RemoteException;

    void m3(long value, BinderObjectWrapper wrapper, String first, String second) throws RemoteException;

    void t0(Bundle bundle, IBundleReceiver receiver, long value) throws RemoteException;

    void u2(IBundleReceiver receiver) throws RemoteException;

    void v4(BinderObjectWrapper wrapper, Bundle bundle, long value) throws RemoteException;

    void w1(String text, IBundleReceiver receiver) throws RemoteException;

    void w3(IBundleReceiver receiver) throws RemoteException;

    void x3(String first, String second, Bundle bundle) throws RemoteException;
}

package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface k87 extends IInterface {
    void A1() throws RemoteException;

    void B1() throws RemoteException;

    void E1() throws RemoteException;

    void H2(ResponseInfoParcel value) throws RemoteException;

    void Q0(AdInfo value) throws RemoteException;

    void V1(int value) throws RemoteException;

    void a() throws RemoteException;
}

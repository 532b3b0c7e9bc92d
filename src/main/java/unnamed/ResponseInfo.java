package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * What the ad service tells about the response an ad came from: its id, the adapters that were
 * tried and the one that loaded it, and the response's extras. ResponseInfoProxy is its remote side.
 */
public interface ResponseInfo extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IResponseInfo";

    String getResponseId() throws RemoteException;

    String getMediationAdapterClassName() throws RemoteException;

    List getAdapterResponses() throws RemoteException;

    ResponseInfoParcelable getLoadedAdapterResponseInfo() throws RemoteException;

    Bundle getResponseExtras() throws RemoteException;

    String getLoadedAdapterClassName() throws RemoteException;
}

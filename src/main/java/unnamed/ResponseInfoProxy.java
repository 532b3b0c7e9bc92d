/*
 * Client-side binder proxy for a remote response-info interface. Each getter gets a request Parcel
 * from newRequest, sends it with a fixed transaction code from 1 to 6 through transactForReply,
 * reads one value from the reply and recycles the reply before returning.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class ResponseInfoProxy extends RemoteProxy implements ResponseInfo {

	public ResponseInfoProxy(IBinder remote) {
		super(remote, "com.google.android.gms.ads.internal.client.IResponseInfo", 1);
	}

	@Override
	public final String getResponseId() throws RemoteException {
		Parcel request = newRequest();
		// The transaction codes must match the remote side's numbering; changing or swapping one
		// makes the getter read a different call's reply.
		Parcel response = transactForReply(request, 1);
		String result = response.readString();
		// The value is read before recycle, because a recycled Parcel returns to the pool and must
		// not be read again.
		response.recycle();
		return result;
	}

	@Override
	public final String getMediationAdapterClassName() throws RemoteException {
		Parcel request = newRequest();
		Parcel response = transactForReply(request, 2);
		String result = response.readString();
		response.recycle();
		return result;
	}

	@Override
	public final List getAdapterResponses() throws RemoteException {
		Parcel request = newRequest();
		Parcel response = transactForReply(request, 3);
		// createTypedArrayList builds each element with ResponseInfoParcelable.CREATOR and returns
		// null if the remote side wrote a null list.
		List result = response.createTypedArrayList(ResponseInfoParcelable.CREATOR);
		response.recycle();
		return result;
	}

	@Override
	public final ResponseInfoParcelable getLoadedAdapterResponseInfo() throws RemoteException {
		Parcel request = newRequest();
		Parcel response = transactForReply(request, 4);
		ResponseInfoParcelable result = ParcelReader.readParcelable(response, ResponseInfoParcelable.CREATOR);
		response.recycle();
		return result;
	}

	@Override
	public final Bundle getResponseExtras() throws RemoteException {
		Parcel request = newRequest();
		Parcel response = transactForReply(request, 5);
		Bundle result = ParcelReader.readParcelable(response, Bundle.CREATOR);
		response.recycle();
		return result;
	}

	@Override
	public final String getLoadedAdapterClassName() throws RemoteException {
		Parcel request = newRequest();
		Parcel response = transactForReply(request, 6);
		String result = response.readString();
		response.recycle();
		return result;
	}
}

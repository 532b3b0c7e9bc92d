/*
 * Handles the result of a future that yields a list of URIs. On success, the batch goes to the
 * listener. When the host reports URIs or force is set, each URI is also sent through the host's
 * client: URIs that pass the host and path filters are sent with the host's parameter set to "1",
 * and the others are sent unchanged only when the SEND_UNMATCHED_URIS flag is on. A failure
 * reaches the listener as an "Internal error" message.
 */
package unnamed;

import android.net.Uri;
import android.os.RemoteException;

import java.util.ArrayList;

public final class UriListCallback implements FutureCallback {
    public final SearchResultsListener listener;
    public final boolean force;
    public final ContentHost host;

    public UriListCallback(ContentHost contentHost, SearchResultsListener searchCallback, boolean z) {
        this.listener = searchCallback;
        this.force = z;
        this.host = contentHost;
    }

    @Override // unnamed.FutureCallback
    public final void onSuccess(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        ContentHost host = this.host;
        ContentClient client = host.client;
        // A RemoteException from the listener or the client is logged and ends processing, so the
        // rest of the batch is not sent.
        try {
            this.listener.onBatch(arrayList);
            if (host.reportUris || this.force) {
                for (Object item : arrayList) {
                    Uri uri = (Uri) item;
                    if (ContentHost.shouldRewrite(uri, host.hostFilter, host.pathFilter)) {
                        client.send(ContentHost.withParam(uri, host.paramName, "1").toString(), null, null);
                    } else if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.SEND_UNMATCHED_URIS)).booleanValue()) {
                        client.send(uri.toString(), null, null);
                    }
                }
            }
        } catch (RemoteException e) {
            AdsLogBase.error("", e);
        }
    }

    @Override // unnamed.FutureCallback
    public final void onFailure(Throwable th) {
        try {
            this.listener.onMessage("Internal error: " + th.getMessage());
        } catch (RemoteException e) {
            AdsLogBase.error("", e);
        }
    }
}

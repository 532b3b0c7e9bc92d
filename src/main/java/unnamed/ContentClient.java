package unnamed;

import android.os.RemoteException;

/** Stand-in for the ad SDK's internals: the client that ContentHost sends an ad's URIs to (a ping of the URL). */
public interface ContentClient {
    void send(String url, String referrer, String body) throws RemoteException;
}

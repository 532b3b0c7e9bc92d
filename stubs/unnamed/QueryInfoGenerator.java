package unnamed;

import android.os.RemoteException;

/**
 * Stand-in for the ad SDK's internals: the ad service's query-info generator (the served stand-in
 * com.google.android.gms.internal.ads.QueryInfoGenerator) under the name NetworkFetcher uses, with
 * the call that asks it for the query info of one ad request (the context's wrapper, the request's
 * info, and the callback told the result).
 */
public interface QueryInfoGenerator extends com.google.android.gms.internal.ads.QueryInfoGenerator {
    void generate(Object contextWrapper, Object requestInfo, Object callback) throws RemoteException;
}

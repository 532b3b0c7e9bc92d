/*
 * Resolves an RTB adapter for a key and wraps it, with a new DelegatingAdListener and the key, in
 * an AdCallbackHolder. A flag in a shared store picks the source: rtbCreator when set, otherwise
 * the registry's concurrent map. Null comes back when neither source yields an adapter.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AdapterResolver implements JsonParser {
    public final AdapterRegistry adapters;
    public final Config2 rtbCreator;

    public AdapterResolver(AdapterRegistry adapters, Config2 rtbCreator) {
        this.adapters = adapters;
        this.rtbCreator = rtbCreator;
    }

    @Override // unnamed.JsonParser
    public final AdCallbackHolder parse(String str, JSONObject jSONObject) throws WrappedFailureException {
        RtbAdapter rtbAdapter = null;
        if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.USE_RTB_SERVICE)).booleanValue()) {
            try {
                rtbAdapter = this.rtbCreator.createAdapter(str);
            } catch (RemoteException e) {
                // The RemoteException is logged and swallowed, so the adapter stays null and parse
                // returns null instead of throwing.
                AdsLogBase.error("Coundn't create RTB adapter: ", e);
            }
        } else {
            ConcurrentHashMap concurrentHashMap = this.adapters.adapters;
            if (concurrentHashMap.containsKey(str)) {
                rtbAdapter = (RtbAdapter) concurrentHashMap.get(str);
            }
        }
        if (rtbAdapter == null) {
            return null;
        }
        return new AdCallbackHolder(rtbAdapter, new DelegatingAdListener(), str);
    }
}

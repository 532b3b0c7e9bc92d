/*
 * Runs a batch of catalog page requests, one for each Category in items. For each category it
 * builds a four-entry parameter map: three fixed pairs taken from string tables, plus one pair
 * whose value is the category's key. It then sends that map through the PortalApiClient read from
 * the provider's lazy field. Each request gets its own ActionResultProcessor, but every processor
 * receives the same sources list, headers map and listeners list from the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsDispatchTask implements Runnable {
    public AnalyticsDispatchTask(List list, StreamCatalogProvider streamCatalogProvider, List str, HashMap hashMap, ArrayList arrayList) {
        this.items = list;
        this.viewModel = streamCatalogProvider;
        this.sources = str;
        this.headers = hashMap;
        this.listeners = arrayList;
    }

    public final HashMap headers;
    public final List items;
    public final ArrayList listeners;
    public final List sources;
    public final StreamCatalogProvider viewModel;

    @Override
    public final void run() {
        for (java.lang.Object obj : (Iterable) this.items) {
            Category tt = (Category) obj;
            // The client is fetched from the lazy holder on every iteration, not once before the
            // loop.
            PortalApiClient value = (PortalApiClient) this.viewModel.lazyApi.getValue();

            KotlinPair<java.lang.Object, java.lang.Object> pair2 = new KotlinPair<>(FirstKeyStrings.decodeString(1), FirstValueStrings.decodeString(1));
            KotlinPair<java.lang.Object, java.lang.Object> pair22 = new KotlinPair<>(SecondKeyStrings.decodeString(4), SecondValueStrings.decodeString(3));
            java.lang.Object obj2 = ItemKeyStrings.getOrNull(4);

            StreamCatalogProvider streamCatalogProvider = this.viewModel;
            // Only this third pair depends on the item. Every category therefore differs only in
            // the value stored under this key.
            Map params = MapUtils.mapOf(pair2, pair22, new KotlinPair(obj2, tt.key), new KotlinPair(LastKeyStrings.getOrNull(0), LastValueStrings.decodeString(3)));
            List list = this.sources;
            HashMap headers = this.headers;
            ArrayList listeners = this.listeners;

            // A new processor is created per category, but all of them are handed the same list,
            // map and listener instances held by this task.
            ActionResultProcessor resultProcessor = new ActionResultProcessor(streamCatalogProvider, list, headers, listeners);
            PortalApiClient.fetchPagesChunked(value, params, resultProcessor, 0, false, null, 124);
        }
    }
}

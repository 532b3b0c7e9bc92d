package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Turns each page of a portal's deferred listing into items of the group and hands them to the
 * sink; the sink's answer says whether paging goes on.
 */
public final class DeferredPageHandler implements KtFunction1<Object, Object> {
    public final StreamCatalogProvider provider;
    public final VodItem group;
    public final ServerResponse meta;
    public final ItemSink sink;

    public DeferredPageHandler(StreamCatalogProvider provider, VodItem group, ServerResponse meta, ItemSink sink) {
        this.provider = provider;
        this.group = group;
        this.meta = meta;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object page) {
        ArrayList<VodItem> items = new ArrayList<>();
        provider.parseEntries((JSONArray) page, group, items, meta, meta != null, group.etag);
        return sink.accept(items);
    }
}

/*
 * On dispatch, turns the entries of the request metadata into ad sources and submits them to the
 * sink; the response passed in is not used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListSubmitter implements EventDispatcher {
    public final ResultPair context;
    public final AdRequestMetadata items;
    public final AdSink sink;
    public final AdSourceFactory sourceFactory;

    public ListSubmitter(ResultPair context, AdSink sink, AdSourceFactory sourceFactory) {
        this.context = context;
        this.sink = sink;
        this.sourceFactory = sourceFactory;
        // context.second.commonData must be an AdRequestMetadata, or construction fails with
        // ClassCastException.
        this.items = (AdRequestMetadata) context.second.commonData;
    }

    @Override
    public final void dispatch(ResponseInfoParcel response) {
        List entries = items.entries;
        ArrayList foundAds = sourceFactory.createSources(context, null, entries);
        sink.submit(foundAds, null);
    }
}

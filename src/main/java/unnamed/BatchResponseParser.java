/*
 * Turns a JSON array of ad responses into a future of parsed results, using the request options
 * carried in the stored ResultPair to decide how many ads were asked for. With a maximum ad count
 * above one it parses up to that many entries through the fetcher and pads the rest with failures;
 * otherwise it parses only the first entry and maps it with MappingFunction(2) on the fetcher's
 * executor.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class BatchResponseParser implements Converter3 {
    public final AdResponseFetcher fetcher;
    public final ResultPair settings;
    public final ClockSource pathParser;

    public BatchResponseParser(AdResponseFetcher fetcher, ResultPair pair, ClockSource clockSource) {
        this.fetcher = fetcher;
        this.settings = pair;
        this.pathParser = clockSource;
    }

    @Override
    public final ListenableFuture2 convert(Object obj) throws JSONException {
        JSONArray jsonArray = (JSONArray) obj;
        // An empty array fails at once with AdRequestException(3), so the later getJSONObject(0)
        // never sees an empty array.
        if (jsonArray.length() == 0) {
            return FutureUtils.immediateFailedFuture(new AdRequestException(3));
        }
        ResultPair pair = this.settings;
        AdRequestOptions options = (AdRequestOptions) pair.first.second;
        int maxAdCount = options.maxAdCount;
        final AdResponseFetcher fetcher = this.fetcher;
        ClockSource path = this.pathParser;
        if (maxAdCount > 1) {
            int length = jsonArray.length();
            BooleanFlagDefinition flag = FlagKeys.reportResponseCount;
            if (((Boolean) StoreHolder.INSTANCE.tertiaryStore.get(flag))
                    .booleanValue()) {
                fetcher.signalReporter.put("nsl", String.valueOf(length));
            }
            // Prefills for the number of entries that will actually be parsed; with 5 responses
            // and maxAdCount 3 that is 3.
            fetcher.preloader.prefill(Math.min(length, options.maxAdCount));
            ArrayList arrayList = new ArrayList(options.maxAdCount);
            // Missing responses are padded with failed futures up to the requested count
            for (int i = 0; i < options.maxAdCount; i++) {
                if (i < length) {
                    // Entries past maxAdCount are never parsed, so the list always holds exactly
                    // maxAdCount futures.
                    arrayList.add(fetcher.parseResponse(pair, path, jsonArray.getJSONObject(i)));
                } else {
                    arrayList.add(FutureUtils.immediateFailedFuture(new AdRequestException(3)));
                }
            }
            return FutureUtils.allAsList(arrayList);
        } else {
            return FutureUtils.transform(fetcher.parseResponse(pair, path, jsonArray.getJSONObject(0)),
                    new MappingFunction(2), fetcher.executor);
        }
    }
}

/*
 * Fetches the program list for a channel from the client's API and trims it by a start-time limit.
 * invoke builds the request URL from the API address and a path, sends the base URL as a header,
 * lets a ResponseParser fill an ErrorHolder, then filters the parsed entries, returning null
 * instead of an empty list.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import unnamed.UrlBuilder.UrlFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TrackListLoader implements Function2 {
    public final String baseUrl;
    public final Parser client;

    public TrackListLoader(Parser client, String str) {
        this.client = client;
        this.baseUrl = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Channel channel = (Channel) obj;
        // Unboxing the second argument throws if it is null.
        long longValue = (Long) obj2;
        UrlFactory urlFactory = null;
        PatternHolder2 patternHolder2 = UrlBuilder.patternHolder;
        UrlBuilder createUrlFlagged = urlFactory.createUrlFlagged(6, this.client.getApiUrl());
        UrlBuilder.appendPath(createUrlFlagged, PathStrings.get(0));
        Map singletonMap = Collections.singletonMap(HeaderStrings.get(2), this.baseUrl);
        String trimToNull = AppUtils.trimToNull(channel.epgId);
        // If trimming the EPG id gives null, the method returns null before any request is sent.
        if (trimToNull == null) {
            return null;
        }
        ErrorHolder listBox = new ErrorHolder();
        HttpUtils httpUtils = HttpUtils.instance;
        UrlBuilder urlBuilder = urlFactory.createUrlFlagged(6, createUrlFlagged.builder.toString());
        UrlBuilder.appendPath(urlBuilder, "");
        UrlBuilder.appendPath(urlBuilder, trimToNull);
        HttpUtils.fetch(httpUtils, urlBuilder.builder.toString(), singletonMap, new ResponseParser(listBox, 1, channel), 4);
        List list = (List) listBox.value;
        // A null value left in the holder after the fetch also gives null.
        if (list == null) {
            return null;
        }
        List arrayList = new ArrayList();
        // With a limit of 1000, an entry starting at 999 is kept and one at 1000 is dropped, while
        // a limit of 0 or less keeps every entry.
        for (Object obj3 : list) {
            ProgramEntry programEntry = (ProgramEntry) obj3;
            // A positive limit drops entries at or after it.
            if (longValue > 0 && programEntry.startTime >= longValue) {
                continue;
            }
            arrayList.add(obj3);
        }
        // Callers cannot tell an empty filtered result from a failed fetch, since both come back
        // as null.
        if (arrayList.isEmpty()) {
            return null;
        }
        return arrayList;
    }
}

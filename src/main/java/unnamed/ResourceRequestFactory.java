/*
 * Builds a data request for one segment of a DASH representation. The segment URI is resolved
 * against the given stream string, and its byte range becomes the request's position and length.
 * The cache key comes from the representation or, when that is null, from the segment resolved
 * against the first base URL.
 */
package unnamed;

import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DataSpec;

import android.net.Uri;

import java.util.Collections;
import java.util.Map;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

public final class ResourceRequestFactory {
    public static DataSpec createRequest(Representation representation, String streamId, RangedUri derivedUri, int trackType) {
        Map emptyMap = Collections.EMPTY_MAP;

        Uri uri = derivedUri.resolveUri(streamId);
        long start = derivedUri.start;
        long length = derivedUri.length;
        String segmentKey = representation.getCacheKey();

        if (segmentKey == null) {
            segmentKey = derivedUri.resolveUriString(representation.baseUrls.get(0).url);
        }

        if (uri == null) {
            Checks.fail("The uri must be set.");
            return null;
        }

        // Request headers are always empty, and trackType is passed through unchanged as the
        // request flags.
        return new DataSpec.Builder().setUri(uri).setHttpRequestHeaders(emptyMap).setPosition(start).setLength(length)
                .setKey(segmentKey).setFlags(trackType).build();
    }
}

package unnamed;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stand-in for the ad SDK's internals: the metadata an ad request's renderers carry (its request id),
 * read from a server response's "common" section. The section is skipped, not interpreted: only the
 * times the reading started and ended are kept, the renderer's size stays 0 and one request runs at a
 * time; its status, duration and entries stay empty. No ad is ever really loaded.
 */
public final class AdRequestMetadata {
    public final String requestId;
    public String clientId;
    public int widthPx;
    public int heightPx;
    public int maxConcurrent = 1;
    public long normalizationStart;
    public long normalizationEnd;
    /** The response's status code and duration (DispatchHolder's request stats): 0, nothing is parsed. */
    public int statusCode;
    public long duration;
    /** The response's ad entries (ListSubmitter): none. */
    public java.util.List entries = java.util.Collections.EMPTY_LIST;

    public AdRequestMetadata(String requestId) {
        this.requestId = requestId;
    }

    public AdRequestMetadata(JsonReader reader) throws IOException {
        this.requestId = null;
        this.normalizationStart = System.currentTimeMillis();
        reader.skipValue();
        this.normalizationEnd = System.currentTimeMillis();
    }
}

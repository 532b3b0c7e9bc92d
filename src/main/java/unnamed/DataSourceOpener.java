package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/** Opens a URL with request headers for a byte range, as the media downloads need. */
public interface DataSourceOpener {

    /**
     * Opens url from byte start to end (inclusive; -1 for the rest). info, when given, gets the
     * action that cancels the request.
     */
    OpenResult open(String url, HashMap headers, long start, OpenRequestInfo info, long end) throws IOException;

    /** The answer: its status, type, body, the URL it came from after redirects, and its length. */
    final class OpenResult {
        public final int code;
        public final String contentType;
        public final InputStream stream;
        public final String finalUrl;
        /** -1 when unknown. */
        public final long length;

        public OpenResult(int code, String contentType, InputStream stream, String finalUrl, long length) {
            this.code = code;
            this.contentType = contentType;
            this.stream = stream;
            this.finalUrl = finalUrl;
            this.length = length;
        }
    }
}

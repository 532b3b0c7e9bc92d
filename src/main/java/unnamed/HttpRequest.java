package unnamed;

import java.util.Map;

/**
 * One call to the app's own web API: the server (null for the default one), the endpoint, the
 * form fields and whether the fields go out as a multipart POST (else a GET).
 */
public final class HttpRequest {
    public final String server;
    public final String endpoint;
    public final Map<String, String> params;
    public final boolean multipart;

    public HttpRequest(String server, String endpoint, Map<String, String> params, boolean multipart) {
        this.server = server;
        this.endpoint = endpoint;
        this.params = params;
        this.multipart = multipart;
    }

    /** The mask marks the arguments left at their defaults; multipart is then false. */
    public HttpRequest(String server, String endpoint, Map<String, String> params, int mask) {
        this(server, endpoint, params, false);
    }

    @Override
    public String toString() {
        return "HttpRequest(server=" + server + ", endpoint=" + endpoint + ", params=" + params + ", multipart=" + multipart + ")";
    }
}

package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * What the network gave for one request: the status, the body (the cached body for a 304), whether
 * the server answered "not modified", and the response headers, as a list and as a
 * case-insensitive map where the last header of a name wins.
 */
public final class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final List<Header> allHeaders;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, boolean notModified, List<Header> allHeaders) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        if (allHeaders == null) {
            this.allHeaders = null;
            this.headers = null;
            return;
        }
        this.allHeaders = Collections.unmodifiableList(allHeaders);
        TreeMap<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Header header : allHeaders) {
            map.put(header.name, header.value);
        }
        this.headers = Collections.unmodifiableMap(map);
    }
}

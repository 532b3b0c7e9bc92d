/*
 * Immutable description of a data request: URI, HTTP method code, optional body and headers, byte
 * position, length or -1, cache key and flags. The constructors check the ranges. subrange and
 * buildUpon derive new specs from an existing one, and toString renders the method code as its
 * name.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec3 {
    public final Uri uri;
    public final int httpMethod;
    public final byte[] postBody;
    public final Map<String, String> httpRequestHeaders;
    public final long position;
    public final long length;
    public final String key;
    public final int flags;

    public DataSpec3(Uri uri2) {
        // Whole resource from position 0, with length -1, the only non-positive length the main
        // constructor accepts.
        this(uri2, 0, -1);
    }

    public DataSpec3(Uri uri2, int n, byte[] byArray, Map<String, String> map, long l, long l2, String string, int n2) {
        // Rules: position must be at least 0, and length must be positive or exactly -1, so a
        // length of 0 is rejected.
        boolean bl = true;
        Assertions.checkArgument(l >= 0);
        boolean bl2 = l >= 0;
        Assertions.checkArgument(bl2);
        boolean bl3 = l2 > 0;
        if (!bl3) {
            bl3 = l2 == -1 ? bl : false;
        }
        Assertions.checkArgument(bl3);
        this.uri = uri2;
        this.httpMethod = n;
        // An empty body is stored as null, so only a null check is needed downstream.
        byte[] byArray3 = byArray == null || byArray.length == 0 ? null : byArray;
        this.postBody = byArray3;
        // Headers go into a new map, so later changes to the caller's map don't reach this spec.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap<String, String>(map));
        this.position = l;
        this.length = l2;
        this.key = string;
        this.flags = n2;
    }

    public DataSpec3(Uri uri2, long l, long l2) {
        // Method code 1, which getHttpMethodString renders as GET, with no body, no headers, no
        // key and no flags.
        this(uri2, 1, null, Collections.<String, String>emptyMap(), l, l2, null, 0);
    }

    /**
     * Maps method codes 1 to 3 to GET, POST and HEAD. Any other code goes to Failures.fail(), and
     * null is returned if that call comes back.
     */
    public static String getHttpMethodString(int n) {
        switch (n) {
            default: {
                Failures.fail();
                return null;
            }
            case 1: {
                return "GET";
            }
            case 2: {
                return "POST";
            }
            case 3: {
                return "HEAD";
            }
        }
    }

    /**
     * Copies every field except the uri, which Builder has no field for; the body array and the
     * header map are shared, not copied.
     */
    public final Builder buildUpon() {
        Builder builder = new Builder();
        builder.httpMethod = this.httpMethod;
        builder.postBody = this.postBody;
        builder.httpRequestHeaders = this.httpRequestHeaders;
        builder.position = this.position;
        builder.length = this.length;
        builder.key = this.key;
        builder.flags = this.flags;
        return builder;
    }

    /**
     * Moves the window forward by the offset. Example: position 10, length 100 and offset 30 give
     * position 40 and length 70. An unbounded length of -1 stays -1. An offset of 0 returns this
     * same object.
     */
    public final DataSpec3 subrange(long l) {
        long l2;
        long l3 = this.length;
        if (l3 != -1) {
            l2 = l3 - l;
            l3 = l2;
        } else {
            l2 = l3;
            l3 = -1;
        }
        if (l == 0 && l3 == l2) {
            return this;
        }
        return new DataSpec3(this.uri, this.httpMethod, this.postBody, this.httpRequestHeaders, this.position + l, l3, this.key, this.flags);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("DataSpec[");
        // Example: DataSpec3(uri) prints as "DataSpec[GET uri, 0, -1, null, 0]".
        return stringBuilder.append(getHttpMethodString(this.httpMethod)).append(" ").append(this.uri).append(", ").append(this.position).append(", ").append(this.length).append(", ").append(this.key).append(", ").append(this.flags).append("]").toString();
    }

    public static final class Builder {
        public int httpMethod;
        public byte[] postBody;
        public Map<String, String> httpRequestHeaders;
        public long position;
        public long length;
        public String key;
        public int flags;
    }
}

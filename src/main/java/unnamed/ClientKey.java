/*
 * Immutable key built from an Api, its options and a scope string. The hash is computed once from
 * all three in the constructor, and equals compares the same three fields, so equal keys always
 * share a hash.
 */
package unnamed;

import java.util.Arrays;

public final class ClientKey<O extends Api.ApiOptions> {
    public final Api api;
    public final Api.ApiOptions options;
    public final String scope;
    public final int hashCode;

    public ClientKey(Api api, Api.ApiOptions options, String scope) {
        this.api = api;
        this.options = options;
        this.scope = scope;
        // Arrays.hashCode tolerates null elements, so a key with null options or scope still
        // hashes.
        int hashCode2 = Arrays.hashCode(new Object[]{api, options, scope});
        this.hashCode = hashCode2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // The type parameter O is not checked here, so keys match on their three fields alone.
        if (!(obj instanceof ClientKey)) {
            return false;
        }
        ClientKey clientKey = (ClientKey) obj;
        // Objects.equals lets two null fields count as equal.
        if (!java.util.Objects.equals(api, clientKey.api) || !java.util.Objects.equals(options, clientKey.options) || !java.util.Objects.equals(scope, clientKey.scope)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.hashCode;
    }
}

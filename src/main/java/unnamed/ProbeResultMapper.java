/*
 * Turns an Integer into a pair of that Integer and one field of a JSON reply, fetched by sending
 * the stored parameters plus that number, as a string, through PortalApiClient.request.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class ProbeResultMapper implements Function1 {

    public final boolean allowFallback;

    public final PortalApiClient probe;

    public final LinkedHashMap params;

    public ProbeResultMapper(final PortalApiClient probe, final LinkedHashMap params, final boolean allowFallback) {
        this.probe = probe;
        this.params = params;
        this.allowFallback = allowFallback;
    }

    @Override
    public final Object invoke(final Object o) {
        final Integer pageObj = (Integer)o;
        // Copied on each call so the stored params never gain the added entry.
        final LinkedHashMap linkedHashMap = new LinkedHashMap(this.params);
        linkedHashMap.put(KeyTable.get(0), String.valueOf(pageObj.intValue()));
        final JSONObject response = PortalApiClient.optJsonObject(ResponseKeys.get(2), PortalApiClient.parseJsonObject(PortalApiClient.request(this.probe, linkedHashMap, false, false, null, this.allowFallback, 46)));
        // A missing object becomes an empty one, so opt gives null instead of failing.
        return new KotlinPair(pageObj, (response == null ? new JSONObject() : response).opt(JsonKeys2.get(4)));
    }
}

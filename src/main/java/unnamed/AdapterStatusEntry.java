/*
 * Holds one adapter's status as flat values and turns it into a JSONObject whose keys repeat the
 * field names, one object per entry.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A stand-in for the ad SDK's internals: one adapter's row in DeferredReports' JSON array. */
public final class AdapterStatusEntry {
    public final String name;
    public final String sdkVersion;
    public final String adapterVersion;
    /**
     * Unlike AdapterStatus's boolean, this field is an int, so toJson writes it as a number.
     */
    public final int ready;
    public final String description;
    public final int latency;
    public final boolean initialized;

    public AdapterStatusEntry(String name, String sdkVersion, String adapterVersion, int ready, String description, int latency, boolean initialized) {
        this.name = name;
        this.sdkVersion = sdkVersion;
        this.adapterVersion = adapterVersion;
        this.ready = ready;
        this.description = description;
        this.latency = latency;
        this.initialized = initialized;
    }

    /** The fields under their own names. */
    public JSONObject toJson() throws JSONException {
        // JSONObject.put removes the key when the value is null, so a null name, version or
        // description leaves that key out instead of writing JSON null.
        JSONObject json = new JSONObject();
        json.put("name", this.name);
        json.put("sdkVersion", this.sdkVersion);
        json.put("adapterVersion", this.adapterVersion);
        json.put("ready", this.ready);
        json.put("description", this.description);
        json.put("latency", this.latency);
        json.put("initialized", this.initialized);
        return json;
    }
}

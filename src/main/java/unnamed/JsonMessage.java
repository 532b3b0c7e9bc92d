/*
 * Holder of a tag, source, JSON payload and enabled flag in final fields; id is read from the
 * VersionInfo's versionString at construction, so a null versionInfo throws.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonMessage {
    public final JSONObject json;
    public final boolean enabled;
    public final String id;
    public final String tag;
    public final String source;

    public JsonMessage(String tag, VersionInfo versionInfo, String source, JSONObject json, boolean enabled) {
        this.id = versionInfo.versionString;
        this.json = json;
        this.tag = tag;
        this.source = source;
        this.enabled = enabled;
    }
}

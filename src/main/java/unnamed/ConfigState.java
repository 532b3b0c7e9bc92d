package unnamed;

import org.json.JSONObject;

/**
 * A stand-in for the ad SDK's internals: an ad config, parsed (json) or as its source's raw text
 * (MultiSupplier kind 1 parses the raw text when no parsed form is held).
 */
public final class ConfigState {
    public final JSONObject json;
    public final Source source;

    public ConfigState(JSONObject json, String rawJson) {
        this.json = json;
        this.source = new Source(rawJson);
    }

    public static final class Source {
        public final String rawJson;

        public Source(String rawJson) {
            this.rawJson = rawJson;
        }
    }
}

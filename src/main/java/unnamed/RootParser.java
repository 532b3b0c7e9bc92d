package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parser of a document's root (StartupTask 13 makes one of kind 0): parse reads the text it is
 * handed as one JSON object.
 */
public final class RootParser {
    public final int kind;

    public RootParser(int kind) {
        this.kind = kind;
    }

    public final JSONObject parse(String text) throws JSONException {
        return new JSONObject(text);
    }
}

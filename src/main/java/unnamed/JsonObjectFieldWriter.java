/*
 * Callback for reading one JSON object: each invoke takes a field name, reads that field's value
 * from the shared reader and puts it into target under that name.
 */
package unnamed;

import android.util.JsonReader;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/** Copies each field of the JSON object being read into a JSONObject, nested values included. */
public final class JsonObjectFieldWriter implements Function1<Object, UnitObject> {
    public final JsonReader reader;
    public final int kind;
    public final JSONObject target;

    public JsonObjectFieldWriter(JsonReader reader, int kind, JSONObject target) {
        this.reader = reader;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public UnitObject invoke(Object name) {
        try {
            // JSONObject.put replaces any value already stored under the same name.
            target.put((String) name, JsonUtils.readJsonValue(reader));
        } catch (JSONException e) {
            // invoke cannot throw a checked exception, so a JSONException is wrapped in
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
        return UnitObject.instance;
    }
}

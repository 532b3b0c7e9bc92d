package unnamed;

import android.util.JsonReader;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Puts each field of the JSON object being read into a map: text, numbers and booleans as they
 * are, nested objects and arrays as JSONObject and JSONArray (their text is JSON again).
 */
public final class MapFieldReader implements Function1<Object, UnitObject> {
    public final Map result;
    public final int kind;
    public final JsonReader reader;

    public MapFieldReader(Map result, int kind, JsonReader reader) {
        this.result = result;
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public UnitObject invoke(Object name) {
        result.put(name, JsonUtils.readJsonValue(reader));
        return UnitObject.instance;
    }
}

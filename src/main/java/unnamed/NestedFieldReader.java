package unnamed;

import android.util.JsonReader;

import kotlin.jvm.functions.Function1;

/** Reads each field of a nested JSON object (JsonUtils.readObject hands it each name) into its ParseTarget, as text (JsonUtils.readStringValue). */
public final class NestedFieldReader implements Function1 {
    public final JsonReader reader;
    public final ParseTarget target;

    public NestedFieldReader(JsonReader reader, ParseTarget target) {
        this.reader = reader;
        this.target = target;
    }

    @Override
    public Object invoke(Object name) {
        String key = (String) name;
        target.values.put(key, JsonUtils.readStringValue(reader, key, null));
        return UnitObject.instance;
    }
}

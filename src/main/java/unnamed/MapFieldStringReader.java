package unnamed;

import android.util.JsonReader;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/** Puts each field of the JSON object being read into a map, every value as its text. */
public final class MapFieldStringReader implements Function1<Object, UnitObject> {
    public final Map result;
    public final int kind;
    public final JsonReader reader;

    public MapFieldStringReader(Map result, int kind, JsonReader reader) {
        this.result = result;
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public UnitObject invoke(Object name) {
        result.put(name, JsonUtils.readStringValue(reader, (String) name, null));
        return UnitObject.instance;
    }
}

package unnamed;

import android.util.JsonReader;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * Reads the fields of the JSON object found under key (DispatchCallback 8) into the holder's
 * value, as text, where that value is a map; otherwise each field is skipped.
 */
public final class ObjectFieldReader implements Function1 {
    public final int kind;
    public final ValueHolder holder;
    public final JsonReader reader;
    public final String key;

    public ObjectFieldReader(int kind, ValueHolder holder, JsonReader reader, String key) {
        this.kind = kind;
        this.holder = holder;
        this.reader = reader;
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object name) {
        Object target = holder != null ? holder.value : null;
        if (target instanceof Map) {
            ((Map<String, String>) target).put((String) name, JsonUtils.readStringValue(reader, (String) name, null));
        } else {
            try {
                reader.skipValue();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return UnitObject.instance;
    }
}

package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

/**
 * Reads the current item of a JSON array (JsonUtils.forEachArrayItem calls it once per item) into
 * its target: kind 16 (DispatchFunction3's list field) keeps a string, number or boolean item as
 * text in JsonTarget.items and skips any other item.
 */
public final class ArrayItemFunction implements Action {
    public final JsonReader reader;
    public final int kind;
    public final JsonTarget target;

    public ArrayItemFunction(JsonReader reader, int kind, JsonTarget target) {
        this.reader = reader;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        try {
            JsonToken token = reader.peek();
            if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                target.items.add(reader.nextString());
            } else if (token == JsonToken.BOOLEAN) {
                target.items.add(String.valueOf(reader.nextBoolean()));
            } else {
                reader.skipValue();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return UnitObject.instance;
    }
}

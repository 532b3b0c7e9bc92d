package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.util.HashMap;

/**
 * Reads one entry of a portal's live stream list (an object) as text values by field name and
 * hands it to the handler; a field holding an object or an array is skipped.
 */
public final class LiveStreamReader implements Action {
    public final JsonReader reader;
    public final int kind;
    public final LiveStreamHandler handler;

    public LiveStreamReader(JsonReader reader, int kind, LiveStreamHandler handler) {
        this.reader = reader;
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        HashMap<String, String> fields = new HashMap<>();
        JsonUtils.forEachField(reader, name -> {
            try {
                JsonToken token = reader.peek();
                if (token == JsonToken.STRING || token == JsonToken.NUMBER) {
                    fields.put((String) name, reader.nextString());
                } else if (token == JsonToken.BOOLEAN) {
                    fields.put((String) name, reader.nextBoolean() ? "1" : "0");
                } else {
                    reader.skipValue();
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return UnitObject.instance;
        });
        handler.accept(fields);
        return UnitObject.instance;
    }
}

/*
 * Runs one of three JSON reading steps, chosen by kind and by the constructor used. The
 * six-argument constructor serves kind 1, which fills the url, language and name holders one field
 * at a time. The three-argument constructor serves kind 6, which appends one value to a JSONArray,
 * and kind 7, which streams a series list out of a Reader. Both invoke methods pass any exception
 * through rethrow unchanged.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Reader;
import java.util.Set;

/**
 * JSON reading steps, chosen by kind:
 * 1, a field of a subtitle track object (url, language, name) into its holders, read as
 *    OtvLoader reads a bare track's url;
 * 6, an item of an array into a JSONArray, typed as DeferredTask types an object's fields;
 * 7, a portal's series list from the answer's reader: each entry read by DispatchCallback and
 *    handed to the callback.
 */
public final class ReaderCallback implements KtFunction1, Action {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * Holders and key set for kind 1 only; the three-argument constructor leaves them null.
     */
    public Holder url;
    public Set<String> keys;
    public Holder language;
    public Holder name;

    public ReaderCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The reader becomes first and second stays null, because kind 1 never reads second.
     */
    public ReaderCallback(Holder url, JsonReader reader, Set<String> keys, Holder language, Holder name, int kind) {
        this(reader, kind, null);
        this.url = url;
        this.keys = keys;
        this.language = language;
        this.name = name;
    }

    /** Kind 1 (a field's name) and kind 7 (the answer's reader). */
    @Override
    public final Object invoke(Object arg) {
        try {
            if (kind == 1) {
                JsonReader reader = (JsonReader) first;
                String field = (String) arg;
                // Any field other than url, language or name gets no target.
                Holder target = "url".equals(field) ? url : "language".equals(field) ? language : "name".equals(field) ? name : null;
                // Skipping unknown fields and non-string values keeps the reader on the next field
                // name. For example, a numeric language value is skipped and its holder keeps what
                // it had.
                if (target == null || reader.peek() != JsonToken.STRING) {
                    reader.skipValue();
                } else {
                    target.value = AppUtils.nullIfEmpty(JsonUtils.readString(reader, field, keys));
                }
                return UnitObject.instance;
            }
            // Every kind other than 1 reaches this path, which expects first to be the callback
            // and second the client.
            kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) first;
            VodApiClient client = (VodApiClient) second;
            JsonReader json = JsonUtils.createLenientReader((Reader) arg);
            try {
                // Each array element becomes a fresh SeriesInfo, filled field by field and handed
                // to the callback before the next element is read.
                JsonUtils.readArray(json, () -> {
                    VodApiClient.SeriesInfo info = new VodApiClient.SeriesInfo();
                    JsonUtils.forEachField(json, new DispatchCallback(info, json, client));
                    callback.invoke(info);
                    return UnitObject.instance;
                });
            } catch (Throwable t) {
                // On failure the reader is closed, with any close error attached to the original
                // throwable, which is then thrown.
                Closeables.closeWithSuppressed(json, t);
                throw t;
            }
            json.close();
            return kotlin.Unit.INSTANCE;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /** Kind 6: one item of the array being read. */
    @Override
    public final Object invoke() {
        try {
            JsonReader reader = (JsonReader) first;
            JSONArray array = (JSONArray) second;
            // The token type picks how the value is read; numbers always go in as doubles, so 3 is
            // stored as 3.0.
            JsonToken token = reader.peek();
            if (token == JsonToken.BOOLEAN) {
                array.put(reader.nextBoolean());
            } else if (token == JsonToken.NUMBER) {
                array.put(reader.nextDouble());
            } else if (token == JsonToken.BEGIN_ARRAY) {
                JSONArray inner = new JSONArray();
                // A nested array recurses through a new kind 6 step that fills the inner array.
                JsonUtils.readList(reader, new ReaderCallback(reader, 6, inner));
                array.put(inner);
            } else if (token == JsonToken.NULL) {
                reader.nextNull();
                array.put(JSONObject.NULL);
            } else if (token == JsonToken.BEGIN_OBJECT) {
                JSONObject inner = new JSONObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    // Each field value is read into a one-slot array by a nested step and taken
                    // out with opt(0), so the same token switch serves object fields.
                    JSONArray value = new JSONArray();
                    new ReaderCallback(reader, 6, value).invoke();
                    inner.put(key, value.opt(0));
                }
                reader.endObject();
                array.put(inner);
            } else {
                // Strings, and any other token, are read with nextString.
                array.put(reader.nextString());
            }
            return UnitObject.instance;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

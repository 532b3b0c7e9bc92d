package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Reads one field of an object of programme lists (JsonRecordTask's second kind): the field's
 * value is an array of programme records, each read by JsonRecordTask's first kind into results
 * under name, the way ResponseParser reads a channel's array. kind names the reading; 1, the only
 * one that the callers use, is that one.
 */
public final class RecordFieldCallback implements Function1<Object, UnitObject> {
    public final JsonReader reader;
    public final String name;
    public final ArrayList results;
    public final int kind;

    public RecordFieldCallback(JsonReader reader, String name, ArrayList results, int kind) {
        this.reader = reader;
        this.name = name;
        this.results = results;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke(Object field) {
        try {
            // A field that holds no array carries no records and is passed over.
            if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                reader.skipValue();
                return UnitObject.instance;
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        JsonUtils.forEachArrayItem(reader, new JsonRecordTask(reader, results, name));
        return UnitObject.instance;
    }
}

package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.functions.Function1;

/**
 * Kind 2 (StreamJsonHandler kind 1): one field of an answer that lists categories and providers.
 * "categories" gives the texts of its list to categories; "providers_map" gives its members, by
 * name, to providersMap; other fields are skipped.
 */
public final class FieldHandler implements Function1<String, UnitObject> {
    public final int kind;
    public final ArrayList categories;
    public final JsonReader reader;
    public final Parser parser;
    public final HashMap providersMap;

    public FieldHandler(int kind, ArrayList categories, JsonReader reader, Parser parser, HashMap providersMap) {
        this.kind = kind;
        this.categories = categories;
        this.reader = reader;
        this.parser = parser;
        this.providersMap = providersMap;
    }

    @Override
    public final UnitObject invoke(String name) {
        try {
            if (name.equals("categories") && reader.peek() == JsonToken.BEGIN_ARRAY) {
                categories.addAll(JsonUtils.readList(reader, () -> JsonUtils.readStringValue(reader, name, null)));
            } else if (name.equals("providers_map") && reader.peek() == JsonToken.BEGIN_OBJECT) {
                JsonUtils.forEachField(reader, key -> {
                    providersMap.put(key, JsonUtils.readStringValue(reader, (String) key, null));
                    return UnitObject.instance;
                });
            } else {
                reader.skipValue();
            }
            return UnitObject.instance;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

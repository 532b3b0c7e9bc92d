package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;

/**
 * Reads one item of a JSON list field (JsonUtils.readList calls it once per item, MultiActionFunction2
 * kind 2) as text (JsonUtils.readStringValue) and adds it to the list being filled.
 */
public final class JsonListEntryHandler implements Action {
    public final JsonReader reader;
    public final ArrayList list;
    public final String name;

    public JsonListEntryHandler(JsonReader reader, ArrayList list, String name) {
        this.reader = reader;
        this.list = list;
        this.name = name;
    }

    @Override
    public Object invoke() {
        String value = JsonUtils.readStringValue(reader, name, null);
        list.add(value);
        return value;
    }
}

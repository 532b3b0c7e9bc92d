package unnamed;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * A sink that appends every value it is handed to a list, in the order they come (for example the
 * keys that {@link FileKeyValueStore#list} reports). The first constructor argument is the slot of the
 * merged lambda class the callers construct; slot 0 is the list append. Slot 12 is handed an
 * answer's reader (PlaylistProvider.fetchCategories) and appends the objects of the answer's list
 * (the answer itself, or the lists among its members) as maps of their fields' texts.
 */
public final class ListCollector implements KtFunction1<Object, Unit> {
    public static final int APPEND = 0;
    public static final int RECORDS = 12;

    public final int kind;
    public final List items;

    public ListCollector() {
        this(APPEND, new ArrayList());
    }

    public ListCollector(int kind, List items) {
        if (kind != APPEND && kind != RECORDS) {
            throw new IllegalArgumentException("unknown collector kind " + kind);
        }
        if (items == null) {
            throw new NullPointerException("items");
        }
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == RECORDS) {
            addRecords((Reader) value);
            return Unit.INSTANCE;
        }
        items.add(value);
        return Unit.INSTANCE;
    }

    private void addRecords(Reader reader) {
        for (JSONObject object : answerObjects(reader)) {
            items.add(fieldsOf(object));
        }
    }

    /** The objects of an answer's list: the answer itself when it is a list, else the lists among its members. */
    public static List<JSONObject> answerObjects(Reader reader) {
        try {
            ArrayList<JSONObject> objects = new ArrayList<>();
            Object answer = new JSONTokener(kotlin.io.TextStreamsKt.readText(reader)).nextValue();
            if (answer instanceof JSONArray) {
                addObjects((JSONArray) answer, objects);
            } else if (answer instanceof JSONObject) {
                JSONObject object = (JSONObject) answer;
                for (Iterator<String> names = object.keys(); names.hasNext(); ) {
                    JSONArray list = object.optJSONArray(names.next());
                    if (list != null) {
                        addObjects(list, objects);
                    }
                }
            }
            return objects;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Appends the objects of a JSON list to objects, leaving out what is not an object. */
    public static void addObjects(JSONArray list, List<JSONObject> objects) {
        for (int i = 0; i < list.length(); i++) {
            JSONObject object = list.optJSONObject(i);
            if (object != null) {
                objects.add(object);
            }
        }
    }

    /** An object's fields as their texts, by name; null fields are left out. */
    public static LinkedHashMap<String, String> fieldsOf(JSONObject object) {
        LinkedHashMap<String, String> fields = new LinkedHashMap<>();
        for (Iterator<String> names = object.keys(); names.hasNext(); ) {
            String name = names.next();
            Object field = object.opt(name);
            if (field != null && field != JSONObject.NULL) {
                fields.put(name, String.valueOf(field));
            }
        }
        return fields;
    }
}

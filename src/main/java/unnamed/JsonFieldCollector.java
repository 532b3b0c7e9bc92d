package unnamed;

import kotlin.jvm.functions.Function1;

import android.util.JsonReader;

import java.util.Map;

/*
 * Field callback for JsonUtils.forEachField that reads one stored channel entry (the JSON that
 * ChannelData.toJson writes) back into a ChannelData. The built-in fields go to the data's values,
 * "id" to its id; any other field is an extension value and is kept in the extras map.
 */
public final class JsonFieldCollector implements Function1, UnaryFunction {

    public final ChannelData data;
    public final JsonReader reader;
    public final Map extras;
    // Which callback this is: 0 a backup's fields, 1 a named field, 2 a text entry's result, 3 a channel entry.
    public final int kind;

    /** Kind 2 (DeferredCall3 kind 1): a text entry's dialog result, for the entry, its context and its parent page. */
    public final AppLifecycle entry;
    public final ActivityContext state;
    public final AppLifecycle parent;
    /** The other forms' holders: a backup's id and time (kind 0), the field parser and its field's key (kind 1). */
    public final Object target;
    public final Object result;
    public final String key;

    public JsonFieldCollector(ChannelData data, JsonReader reader, Map extras, int kind) {
        this.data = data;
        this.reader = reader;
        this.extras = extras;
        this.kind = kind;
        this.entry = null;
        this.state = null;
        this.parent = null;
        this.target = null;
        this.result = null;
        this.key = null;
    }

    public JsonFieldCollector(AppLifecycle entry, ActivityContext state, AppLifecycle parent, int kind) {
        this.data = null;
        this.reader = null;
        this.extras = null;
        this.kind = kind;
        this.entry = entry;
        this.state = state;
        this.parent = parent;
        this.target = null;
        this.result = null;
        this.key = null;
    }

    /** Kind 0: one backup of the account (MultiTask kind 0): "id" into idHolder, "timestamp" into timeHolder, the keys AccountState.Parser reads. */
    public JsonFieldCollector(Holder idHolder, JsonReader reader, ListHolder timeHolder, String name) {
        this(null, reader, null, 0, idHolder, timeHolder, name);
    }

    /** Kind 1: the field named key holds an object that parser reads (ActionTask3 kind 1); other fields are skipped. */
    public JsonFieldCollector(JsonReader reader, FieldParser parser, String key) {
        this(null, reader, null, 1, parser, null, key);
    }

    private JsonFieldCollector(ChannelData data, JsonReader reader, Map extras, int kind, Object target, Object result, String key) {
        this.data = data;
        this.reader = reader;
        this.extras = extras;
        this.kind = kind;
        this.entry = null;
        this.state = null;
        this.parent = null;
        this.target = target;
        this.result = result;
        this.key = key;
    }

    @Override
    public Object invoke(Object name) {
        if (this.kind == 2) {
            // The typed text goes into the entry's setting (InputResultHandler), then the menu goes
            // on to the parent's page with the entry selected.
            new InputResultHandler(entry, 3, state).invoke((String) name);
            return new MenuContinuation(state, parent, entry, 1).invoke();
        }
        try {
            String key = (String) name;
            if (kind == 0) {
                if (key.equals("id")) {
                    ((Holder) target).value = reader.nextString();
                } else if (key.equals("timestamp")) {
                    ((ListHolder) result).value = reader.nextLong();
                } else {
                    reader.skipValue();
                }
                return UnitObject.instance;
            }
            if (kind == 1) {
                if (key.equals(this.key)) {
                    JsonUtils.forEachField(reader, (FieldParser) target);
                } else {
                    reader.skipValue();
                }
                return UnitObject.instance;
            }
            // Each branch consumes exactly one value, so the reader stays in step with the fields.
            switch (key) {
                case "id":
                    data.id = reader.nextString();
                    break;
                case "name":
                case "category":
                case "logoFile":
                case "resize":
                    data.putValue(reader.nextString(), key);
                    break;
                case "audioDelay":
                case "audioTrack":
                case "subTrack":
                case "order":
                case "num":
                case "tz":
                case "zoom":
                case "codec":
                case "cnt":
                    data.putValue(Integer.valueOf(reader.nextInt()), key);
                    break;
                case "child":
                case "restricted":
                case "soundSoft":
                case "dup1":
                case "fav":
                case "hide":
                    data.putValue(Boolean.valueOf(JsonUtils.readBoolean(reader)), key);
                    break;
                default:
                    readExtra(key);
            }
            return UnitObject.instance;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Extension values keep their JSON type: strings stay strings (tags, epgl), whole numbers
    // become Integer (tun), booleans Boolean. Anything else is skipped.
    private void readExtra(String key) throws java.io.IOException {
        switch (reader.peek()) {
            case STRING:
                extras.put(key, reader.nextString());
                break;
            case NUMBER: {
                String number = reader.nextString();
                try {
                    extras.put(key, Integer.valueOf(number));
                } catch (NumberFormatException notInt) {
                    extras.put(key, number);
                }
                break;
            }
            case BOOLEAN:
                extras.put(key, Boolean.valueOf(reader.nextBoolean()));
                break;
            default:
                reader.skipValue();
        }
    }

    // Rethrows checked exceptions (such as IOException from the reader) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

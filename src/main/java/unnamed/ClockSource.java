/*
 * Parses one ad configuration object from a streaming JsonReader into public fields. The
 * constructor walks the object's keys once and hands each one to a typed read. It leaves the
 * reader just past the closing brace, so a caller can go on to the next array element. Nested
 * free-form objects and arrays are rebuilt as org.json values by readObject and readValue, and
 * readReward takes the first entry of such an array. Unknown keys and null values are consumed and
 * dropped.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ad configuration of a server response ("ad_configs"): which adapter renders it, its request
 * and tracking settings, the ad response it carries and how its overlay is shown. Read field by
 * field from the response's JsonReader; a field the server leaves out keeps its default.
 */
public final class ClockSource {
    /**
     * Scalar settings: each keeps Java's default (null, 0 or false) when its key is missing or
     * null.
     */
    public String name;
    public String tag;
    public int priority;
    public boolean barrier;
    public int requestType;
    public long timeoutMs;
    /**
     * Filled in place by readStrings, so a repeated handler_keys key appends to the list rather
     * than replacing it.
     */
    public final List<String> handlerKeys = new ArrayList<>();

    public String adapterKey;
    public String alternateAdapterKey;
    public String adapterClassName;
    /**
     * Stays an empty object when adapter_params is missing or null; the same holds for the six
     * JSONObject fields further down.
     */
    public JSONObject adapterParams = new JSONObject();
    public String sourceName;
    public String sourceId;
    public String instanceName;
    public String instanceId;
    public String adSlotId;
    public String requestUrl;

    public String adType;
    public AdResponse adResponse;
    /**
     * -1 unless the response gives an orientation.
     */
    public int orientation = -1;
    public boolean skippable;
    public boolean scalable;
    public boolean secure;
    /**
     * One entry for each element of the "sizes" array, in array order.
     */
    public final List<AdSizeSpec> sizes = new ArrayList<>();

    public boolean bufferPings;
    public boolean trackEvents;
    public String trackingTag;
    /**
     * Filled in place the same way as handlerKeys.
     */
    public final ArrayList<String> requestTag = new ArrayList<>();

    /**
     * Set from the "data" key.
     */
    public JSONObject json = new JSONObject();
    public JSONObject payload = new JSONObject();
    public JSONObject extras = new JSONObject();
    public JSONObject extraParams = new JSONObject();
    public JSONObject layoutJson = new JSONObject();
    public JSONObject requestBody = new JSONObject();

    /** The batch of this config's items waiting to be handed on (PageLifecycleHandler); null while none is. */
    public PendingState pending;

    /** The placement and session ids of a rewarded ad. */
    public String placementId;
    public String sessionId;
    /** The reward the config names for a rewarded ad (its first "rewards" entry), or null. */
    public RewardItemParcel rewards;

    public ClockSource(JsonReader reader) throws IllegalStateException, IOException, JSONException, NumberFormatException {
        // Throws IllegalStateException unless the next token starts an object.
        reader.beginObject();
        while (reader.hasNext()) {
            String key = reader.nextName();
            // A null is consumed here so that no typed read below meets it; the field keeps its
            // initial value, so "orientation": null leaves -1.
            if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                continue;
            }
            switch (key) {
                case "name": name = reader.nextString(); break;
                case "tag": tag = reader.nextString(); break;
                // nextInt, nextLong and nextBoolean throw when the value is of another type, and
                // the exception ends parsing of the whole config.
                case "priority": priority = reader.nextInt(); break;
                case "barrier": barrier = reader.nextBoolean(); break;
                case "request_type": requestType = reader.nextInt(); break;
                case "timeout_ms": timeoutMs = reader.nextLong(); break;
                case "handler_keys": readStrings(reader, handlerKeys); break;
                case "adapter_key": adapterKey = reader.nextString(); break;
                case "alternate_adapter_key": alternateAdapterKey = reader.nextString(); break;
                case "adapter_class_name": adapterClassName = reader.nextString(); break;
                case "adapter_params": adapterParams = readObject(reader); break;
                case "source_name": sourceName = reader.nextString(); break;
                case "source_id": sourceId = reader.nextString(); break;
                case "instance_name": instanceName = reader.nextString(); break;
                case "instance_id": instanceId = reader.nextString(); break;
                case "ad_slot_id": adSlotId = reader.nextString(); break;
                case "request_url": requestUrl = reader.nextString(); break;
                case "ad_type": adType = reader.nextString(); break;
                // AdResponse reads its value from the same reader; the loop goes on only if that
                // read leaves the reader after the value.
                case "ad_response": adResponse = new AdResponse(reader); break;
                case "orientation": orientation = reader.nextInt(); break;
                case "skippable": skippable = reader.nextBoolean(); break;
                case "scalable": scalable = reader.nextBoolean(); break;
                case "secure": secure = reader.nextBoolean(); break;
                case "sizes":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        JSONObject size = readObject(reader);
                        // A missing width or height gives 0 through optInt, so {"width":320}
                        // becomes a 320 by 0 spec; an element that is not an object makes
                        // readObject throw.
                        sizes.add(new AdSizeSpec(size.optInt("width"), size.optInt("height"), false));
                    }
                    reader.endArray();
                    break;
                case "buffer_pings": bufferPings = reader.nextBoolean(); break;
                case "track_events": trackEvents = reader.nextBoolean(); break;
                case "tracking_tag": trackingTag = reader.nextString(); break;
                case "request_tag": readStrings(reader, requestTag); break;
                case "data": json = readObject(reader); break;
                case "payload": payload = readObject(reader); break;
                case "extras": extras = readObject(reader); break;
                case "extra_params": extraParams = readObject(reader); break;
                case "layout": layoutJson = readObject(reader); break;
                case "request_body": requestBody = readObject(reader); break;
                case "placement_id": placementId = reader.nextString(); break;
                case "session_id": sessionId = reader.nextString(); break;
                case "rewards": rewards = readReward(reader); break;
                // skipValue consumes an unknown key's value, nested parts included, so the next
                // nextName lands on a name.
                default: reader.skipValue(); break;
            }
        }
        // Consumes the closing brace, which leaves the reader after this config.
        reader.endObject();
    }

    public final boolean isScalable() {
        return scalable;
    }

    /** The first entry of a "rewards" array: its type ("rb_type") and amount ("rb_amount"). */
    private static RewardItemParcel readReward(JsonReader reader) throws IOException, JSONException {
        // readValue consumes the whole value whatever its kind, so a rewards value that is not an
        // array is still skipped over and gives null.
        Object value = readValue(reader);
        if (!(value instanceof org.json.JSONArray)) {
            return null;
        }
        JSONObject first = ((org.json.JSONArray) value).optJSONObject(0);
        // [{"rb_type":"coins","rb_amount":5}] gives ("coins", 5); an empty array, or a first entry
        // that is not an object, gives null; missing keys give "" and 0.
        return first == null ? null : new RewardItemParcel(first.optString("rb_type"), first.optInt("rb_amount"));
    }

    private static void readStrings(JsonReader reader, List<String> into) throws IOException {
        reader.beginArray();
        while (reader.hasNext()) {
            // Numbers come back as their text; a nested array or object element makes nextString
            // throw.
            into.add(reader.nextString());
        }
        reader.endArray();
    }

    /** Reads the next JSON object of the stream as a JSONObject, nested values included. */
    static JSONObject readObject(JsonReader reader) throws IOException, JSONException {
        JSONObject object = new JSONObject();
        reader.beginObject();
        while (reader.hasNext()) {
            // Each value is read recursively, so objects nested at any depth are copied whole.
            object.put(reader.nextName(), readValue(reader));
        }
        reader.endObject();
        return object;
    }

    private static Object readValue(JsonReader reader) throws IOException, JSONException {
        switch (reader.peek()) {
            case BEGIN_OBJECT:
                return readObject(reader);
            case BEGIN_ARRAY: {
                org.json.JSONArray array = new org.json.JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(readValue(reader));
                }
                reader.endArray();
                return array;
            }
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER: {
                // A number is read as text first, so its form decides its type: "42" becomes Long
                // 42, while "1.5" and "1e3" become Doubles. An integer too large for a long throws
                // NumberFormatException.
                String number = reader.nextString();
                return number.contains(".") || number.contains("e") || number.contains("E")
                        ? (Object) Double.valueOf(number) : (Object) Long.valueOf(number);
            }
            case NULL:
                reader.nextNull();
                // JSONObject.NULL stands for the null, because put with a Java null would remove
                // the key instead of storing it.
                return JSONObject.NULL;
            default:
                // Only a string token is left here, since the callers check hasNext before each
                // read.
                return reader.nextString();
        }
    }
}

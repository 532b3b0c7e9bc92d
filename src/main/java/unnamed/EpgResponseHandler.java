/*
 * Walks a portal's programme answer field by field and reuses this same handler for the js and
 * data objects, so the channel keys nested under data come back to invoke. Every other name is
 * looked up in locals. Only an array value under a known channel is read as a whole, turned into
 * maps, parsed into programmes and delivered.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Reads a portal's programme answer for one chunk of channels (PlaylistFetcher's
 * ChannelFetchHandler): {"js":{"data":{"channel key":[programme, ...], ...}}}. The programmes of
 * each channel of locals go through EntryParser to the callback; ref turns true once the answer
 * holds its data.
 */
public final class EpgResponseHandler implements Function1<String, UnitObject> {
    public final EpgCallback callback;
    public final Ref.BooleanRef ref;
    public final JsonReader reader;
    public final LinkedHashMap locals;

    public EpgResponseHandler(EpgCallback callback, Ref.BooleanRef ref, JsonReader reader, LinkedHashMap locals) {
        this.callback = callback;
        this.ref = ref;
        this.reader = reader;
        this.locals = locals;
    }

    @Override
    public final UnitObject invoke(String name) {
        try {
            if (name.equals("js")) {
                JsonUtils.forEachField(reader, this);
                return UnitObject.instance;
            }
            // ref is set before the fields are walked, so even an empty data object marks the
            // answer as having its data.
            if (name.equals("data")) {
                ref.element = true;
                JsonUtils.forEachField(reader, this);
                return UnitObject.instance;
            }
            // A key that names no channel in locals, or whose value is not an array (null, for
            // example), is skipped so the reader moves on to the next field.
            Channel channel = (Channel) locals.get(name);
            if (channel == null || reader.peek() != JsonToken.BEGIN_ARRAY) {
                reader.skipValue();
                return UnitObject.instance;
            }
            ArrayList programmes = new ArrayList();
            PlaylistFetcher.EntryParser.parseEntries(ListingResponseHandler.toMaps((org.json.JSONArray) JsonUtils.readJsonValue(reader)), channel, programmes);
            // A channel whose array gave no programmes is not delivered.
            if (!programmes.isEmpty()) {
                callback.deliver(channel, programmes);
            }
            return UnitObject.instance;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a portal's listing of programmes for all channels (PlaylistFetcher's FetchAllHandler, the
 * answer as ResponseAdapter hands it on): {"js":{"data":{"channel key":[programme, ...], ...}}}.
 * The programmes of each channel of locals go through EntryParser to the callback, and the channel
 * is added to items; ref turns true once the answer holds its data.
 */
public final class ListingResponseHandler implements Function1<JSONObject, UnitObject> {
    public final LinkedHashMap locals;
    public final Ref.BooleanRef ref;
    public final ArrayList items;
    public final EpgCallback callback;

    public ListingResponseHandler(LinkedHashMap locals, Ref.BooleanRef ref, ArrayList items, EpgCallback callback) {
        this.locals = locals;
        this.ref = ref;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final UnitObject invoke(JSONObject answer) {
        JSONObject js = answer.optJSONObject("js");
        JSONObject data = js != null ? js.optJSONObject("data") : null;
        if (data == null) {
            return UnitObject.instance;
        }
        ref.element = true;
        Iterator<String> keys = data.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Channel channel = (Channel) locals.get(key);
            JSONArray list = data.optJSONArray(key);
            if (channel == null || list == null) {
                continue;
            }
            ArrayList programmes = new ArrayList();
            PlaylistFetcher.EntryParser.parseEntries(toMaps(list), channel, programmes);
            if (!programmes.isEmpty()) {
                callback.deliver(channel, programmes);
                items.add(channel);
            }
        }
        return UnitObject.instance;
    }

    /** The objects of a JSON array as maps of their fields' texts, as EntryParser takes them. */
    public static List<Map> toMaps(JSONArray array) {
        ArrayList<JSONObject> objects = new ArrayList<>();
        ListCollector.addObjects(array, objects);
        ArrayList<Map> maps = new ArrayList<>();
        for (JSONObject object : objects) {
            maps.add(ListCollector.fieldsOf(object));
        }
        return maps;
    }
}

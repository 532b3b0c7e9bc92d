/*
 * Turns one argument into an effect chosen by mode. Most modes are per-key handlers that
 * JsonUtils.readObject calls while it walks a JSON object. The others rename a channel, start a
 * channel menu task, persist and pass on a picked URI, debounce a search, filter items once by
 * key, turn a JSON array into maps, or show item actions. Each instance holds two captured values
 * whose types depend on the mode, and invoke casts them back. Modes 5 and 11 return a Boolean,
 * mode 7 returns true, and the rest return UnitObject.instance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

// One callback class shared by several call sites; mode selects the behaviour.
public final class DispatchCallback implements UnaryCallback {
    /**
     * Selects the branch of invoke. The typed constructors set 10 and 12, and the generic one sets
     * any other value; every value without its own case, 12 included, runs the series-info parser.
     */
    public final int mode;
    /**
     * Captured context for the chosen mode, cast back in invoke; a value of the wrong type for the
     * mode fails there with ClassCastException.
     */
    public final Object first;
    public final Object second;

    /**
     * Used as a per-key handler for a VodItem object. key and value are not stored, so only the
     * item and the reader reach mode 10.
     */
    public DispatchCallback(VodItem first, JsonReader second, String key, String value) {
        this.mode = 10;
        this.first = first;
        this.second = second;
    }

    public DispatchCallback(Object first, int mode, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    /**
     * Mode 12 falls into the default branch, which fills the SeriesInfo from the reader; the
     * parser argument is not kept.
     */
    public DispatchCallback(VodApiClient.SeriesInfo first, JsonReader second, VodApiClient parser) {
        this.mode = 12;
        this.first = first;
        this.second = second;
    }

    /**
     * In the JSON modes arg is the field name the reader has just consumed. The branch must
     * consume exactly that field's value, by reading, descending into or skipping it, so that the
     * reader is left at the next name.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            switch (this.mode) {
                case 0:
                    {
                        Channel channel = (Channel) first;
                        Action callback = (Action) second;
                        String text = (String) arg;
                        Analytics.channelRepository.rename(channel, StringExt.trim(text).toString());
                        if (callback != null) {
                            // The callback is optional and runs only after the rename has been
                            // issued.
                            callback.invoke();
                        }
                        return UnitObject.instance;
                    }
                case 1:
                    {
                        ChannelMenu menu = (ChannelMenu) first;
                        MenuState state = (MenuState) second;
                        Channel channel = (Channel) arg;
                        ChannelStore.runTask(ChannelStore.INSTANCE, new ChannelMenuTask(menu, state, channel, 3));
                        return UnitObject.instance;
                    }
                case 2:
                    {
                        JsonReader reader = (JsonReader) first;
                        ArrayList list = (ArrayList) second;
                        String key = (String) arg;
                        // Two fresh holders receive whatever PairFieldReader picks out of the
                        // nested object. One NamedValues is appended per key, even when the object
                        // supplied neither field.
                        ResultHolder firstRef = new ResultHolder();
                        ResultHolder secondRef = new ResultHolder();
                        JsonUtils.readObject(reader, new PairFieldReader(firstRef, reader, secondRef));
                        list.add(new NamedValues(key, firstRef.value, secondRef.value));
                        return UnitObject.instance;
                    }
                case 3:
                    {
                        Activity activity = (Activity) first;
                        Action callback = (Action) second;
                        // arg is the result Intent; a result without data ends here with no side
                        // effects.
                        Uri data = ((Intent) arg).getData();
                        if (data == null) {
                            return UnitObject.instance;
                        }
                        try {
                            // 3 = read and write access
                            ((BaseActivity) activity).getContentResolver().takePersistableUriPermission(data, 3);
                        } catch (Exception e) {
                            // The persisted permission is optional; continue without it.
                        }
                        // The URI is passed on as text, and the follow-up work runs through
                        // TaskUtils.schedule2 rather than inside this callback.
                        String uriText = data.toString();
                        SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                        TaskUtils.schedule2(new UriTask(uriText, activity, callback, 11));
                        return UnitObject.instance;
                    }
                case 4:
                    {
                        SearchScreen.QueryState state = (SearchScreen.QueryState) first;
                        SearchScreen screen = (SearchScreen) second;
                        String query = (String) arg;
                        // Each new query increments the shared counter, and the value captured
                        // here travels with the delayed task, so a task can be compared against
                        // later queries.
                        int generation = state.generation.incrementAndGet();
                        SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                        // The delay is fixed at 500 ms, so postDelayed is the branch taken; the
                        // zero check matters only if the constant changes.
                        long delay = Integer.valueOf(500).longValue();
                        SearchScreen.QueryState.DelayedSearch task = new SearchScreen.QueryState.DelayedSearch(generation, state, screen, query);
                        if (delay <= 0L) {
                            TaskUtils.mainHandler.getValue().post(task);
                        } else {
                            TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                        }
                        return UnitObject.instance;
                    }
                case 5:
                    {
                        // seen is shared across calls and holds the keyed VodItems already let
                        // through.
                        HashSet seen = (HashSet) first;
                        Function1 filter = (Function1) second;
                        boolean result = false;
                        // Items with a key are only passed to the filter the first time they are seen.
                        if (arg instanceof VodItem && ((VodItem) arg).key != null) {
                            boolean added;
                            // Locking the set makes check-and-add a single step, so two callers
                            // offering equal items cannot both see added as true.
                            synchronized (seen) {
                                added = seen.add(arg);
                            }
                            // A repeat returns false without calling the filter. For example,
                            // offering the same keyed item twice calls the filter once and yields
                            // its result, then yields false.
                            if (added) {
                                result = (Boolean) filter.invoke(arg);
                            }
                        } else {
                            // Objects that are not VodItems, and VodItems with a null key, are
                            // never recorded and reach the filter every time.
                            result = (Boolean) filter.invoke(arg);
                        }
                        return result;
                    }
                case 6:
                    {
                        JsonReader reader = (JsonReader) first;
                        ParseTarget sink = (ParseTarget) second;
                        // Only the field whose name equals KeyTable.get(2) is descended into, and
                        // NestedFieldReader feeds what it finds to the sink; every other field is
                        // skipped to keep the reader aligned.
                        if (Objects2.areEqual((String) arg, KeyTable.get(2))) {
                            JsonUtils.readObject(reader, new NestedFieldReader(reader, sink));
                        } else {
                            reader.skipValue();
                        }
                        return UnitObject.instance;
                    }
                case 7:
                    {
                        Channel channel = (Channel) first;
                        ArrayList extra = (ArrayList) second;
                        JSONArray array = (JSONArray) arg;
                        // Each array element must be a JSONObject; getJSONObject throws otherwise,
                        // and that exception leaves invoke unchanged through sneakyThrow.
                        ArrayList list = new ArrayList<>();
                        int length = array.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject jsonObject = array.getJSONObject(i);
                            HashMap map = new HashMap<>();
                            Iterator<String> iterator = jsonObject.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                // Each value is rendered by optString and passed through
                                // emptyToNull, and keys for which that yields null are left out of
                                // the map.
                                String value = StringUtils.emptyToNull(jsonObject.optString(key));
                                if (value == null) {
                                    continue;
                                }
                                map.put(key, value);
                            }
                            // One map is appended per element, even when every value was dropped,
                            // so list keeps the array's order and length.
                            list.add(map);
                        }
                        SynchronizedLazyImpl startTimeKey = PlaylistFetcher.startTimeKey;
                        ((PlaylistFetcher.EntryParser) null).parseEntries(list, channel, extra);
                        // Mode 7 reports true to its caller once the maps have been handed on.
                        return Boolean.TRUE;
                    }
                case 8:
                    {
                        JsonReader reader = (JsonReader) first;
                        ValueHolder holder = (ValueHolder) second;
                        String key = (String) arg;
                        // A field is read only when its name equals FieldKeys.get(4) or
                        // AltFieldKeys.get(4). For those, the reader descends with
                        // ObjectFieldReader mode 3 and is given the name, so both spellings reach
                        // the same holder.
                        if (!Objects2.areEqual(key, FieldKeys.get(4)) && !Objects2.areEqual(key, AltFieldKeys.get(4))) {
                            reader.skipValue();
                        } else {
                            JsonUtils.readObject(reader, new ObjectFieldReader(3, holder, reader, key));
                        }
                        return UnitObject.instance;
                    }
                case 9:
                    {
                        Activity activity = (Activity) first;
                        ItemCallback callback = (ItemCallback) second;
                        VodItem item = (VodItem) arg;
                        DecimalFormat format = ItemActions.decimalFormat;
                        // Only the activity, the chosen item and the callback vary between calls;
                        // the other arguments are fixed.
                        ItemActions.show(activity, item, null, new IndexedAction(27), callback, null, 76);
                        return UnitObject.instance;
                    }
                case 10:
                    {
                        VodItem item = (VodItem) first;
                        JsonReader reader = (JsonReader) second;
                        String key = (String) arg;
                        // Each recognised key consumes exactly one value. Unknown keys, and ident,
                        // are skipped so that the object can be walked to its end.
                        switch (key) {
                            case "stream_url":
                                // A stream_url marks the item as a Show and keeps the URL in
                                // subtitle.
                                item.kind = ContentGroup.Show;
                                item.subtitle = reader.nextString();
                                break;
                            case "logo_30x30":
                                item.info.posterUrl = reader.nextString();
                                break;
                            case "ident":
                                reader.skipValue();
                                break;
                            case "title":
                                // The title is decoded with TextDecoder before it is trimmed, so
                                // the trim applies to the decoded text.
                                item.setTitle(StringExt.trim(TextDecoder.decode(reader.nextString())).toString());
                                break;
                            case "playlist_url":
                                {
                                    String url = reader.nextString();
                                    // The literal "submenu" marks the item as a Group and is not
                                    // kept as the etag; any other value becomes the etag.
                                    if (Objects2.areEqual(url, "submenu")) {
                                        item.kind = ContentGroup.Group;
                                        break;
                                    }
                                    item.etag = url;
                                    break;
                                }
                            default:
                                {
                                    SynchronizedLazyImpl lazyHandler = TaskUtils.mainHandler;
                                    reader.skipValue();
                                    break;
                                }
                        }
                        return UnitObject.instance;
                    }
                case 11:
                    {
                        TagWeightStats state = (TagWeightStats) first;
                        RankingUtils.TermCounter snapshot = (RankingUtils.TermCounter) second;
                        Map.Entry entry = (Map.Entry) arg;
                        String key = (String) entry.getKey();
                        // "" + key makes a null key look up the string "null".
                        Integer count = state.tokenCounts.get("" + key);
                        boolean result = true;
                        // An entry passes only when the token count is at least 2 and the
                        // snapshot's first count is at least 6, with missing counts read as 0. For
                        // example, counts 3 and 6 pass, 3 and 5 fail, and a token count of 1 fails
                        // whatever the snapshot holds.
                        if ((count != null ? count.intValue() : 0) >= 2) {
                            Integer total = snapshot.firstCounts.get(entry.getKey());
                            if ((total != null ? total.intValue() : 0) < 6) {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                        return result;
                    }
                default:
                    {
                        VodApiClient.SeriesInfo info = (VodApiClient.SeriesInfo) first;
                        JsonReader reader = (JsonReader) second;
                        String key = (String) arg;
                        // rating stays null unless the text passes the digit and length test.
                        String rating = null;
                        // Labelled blocks route each key. break done ends after a handled key, a
                        // plain break leaves the switch so that tmdb_id or tmdb is read as a
                        // string, and break unknownKey skips the value.
                        done: {
                            unknownKey: {
                                switch (key) {
                                    case "release_date":
                                        info.releaseDate = reader.nextString();
                                        break done;
                                    case "tmdb_id":
                                        break;
                                    case "rating":
                                        {
                                            String text = StringUtils.emptyToNull(reader.nextString());
                                            if (text != null) {
                                                // ':' is the character after '9', so the test admits
                                                // a leading digit 0 to 9. "7,5" passes, while "N/A"
                                                // or any text of ten or more characters is ignored.
                                                char lead = text.charAt(0);
                                                // Only short values that start with a digit are accepted.
                                                if ('0' <= lead && lead < ':' && text.length() < 10) {
                                                    rating = text;
                                                }
                                                if (rating != null) {
                                                    // A decimal comma becomes a point before parsing, so
                                                    // "7,5" is parsed as 7.5; whatever toFloatOrNull
                                                    // returns is stored as is.
                                                    info.rating = NumberParser.toFloatOrNull(rating.replace(',', '.'));
                                                }
                                            }
                                            break done;
                                        }
                                    case "backdrop_path":
                                        info.backdrops = VodApiClient.parseStringList(reader);
                                        break done;
                                    case "series_id":
                                        info.seriesId = reader.nextInt();
                                        break done;
                                    case "last_modified":
                                        info.lastModified = reader.nextString();
                                        break done;
                                    case "cast":
                                        info.cast = reader.nextString();
                                        break done;
                                    case "name":
                                        info.name = reader.nextString();
                                        break done;
                                    case "plot":
                                        info.plot = reader.nextString();
                                        break done;
                                    case "tmdb":
                                        break;
                                    case "year":
                                        {
                                            // The year arrives as a string and is parsed in base
                                            // 10; a failed parse or a value of 0 or less leaves
                                            // the earlier year in place.
                                            Number number = NumberParser.parseInt(10, reader.nextString());
                                            if (number != null) {
                                                int year = number.intValue();
                                                if (year > 0) {
                                                    info.year = year;
                                                }
                                            }
                                            break done;
                                        }
                                    case "cover":
                                        info.cover = reader.nextString();
                                        break done;
                                    case "genre":
                                        info.genre = reader.nextString();
                                        break done;
                                    case "title":
                                        {
                                            // Both name and title write info.name, so the later
                                            // key wins, except that a title rejected by
                                            // emptyToNull keeps the name already read.
                                            String title = StringUtils.emptyToNull(reader.nextString());
                                            info.name = title == null ? info.name : title;
                                            break done;
                                        }
                                    case "releaseDate":
                                        info.releaseDate = reader.nextString();
                                        break done;
                                    case "director":
                                        info.director = reader.nextString();
                                        break done;
                                    case "youtube_trailer":
                                        info.trailer = StringUtils.emptyToNull(reader.nextString());
                                        break done;
                                    case "category_id":
                                        info.categoryId = reader.nextString();
                                        break done;
                                    default:
                                        break unknownKey;
                                }
                                // "tmdb_id" and "tmdb" may hold any JSON value.
                                info.tmdbId = StringUtils.emptyToNull(JsonUtils.readAsString(reader, null, null));
                                break done;
                            }
                            // Keys without a case land here, and their values are skipped whole,
                            // including nested arrays or objects.
                            reader.skipValue();
                        }
                        return UnitObject.instance;
                    }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from JsonReader or JSONArray leave invoke unchanged, neither
            // wrapped nor declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the JSON reader without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable is thrown; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Implements one-argument callbacks selected by kind, most of them per-field handlers for walking
 * a JSON object with android.util.JsonReader. Those handlers collect key ids, parse one nested
 * object, fill VOD stream info, and fill a programme entry from Base64 and second-based fields.
 * The other kinds build a channel option sheet, feed a semicolon-separated line into a playlist
 * loader while counting it, post a view update to the main handler, and score a term for ranking.
 * Each JSON handler receives a field name the reader has already consumed. It must consume exactly
 * that field's value, by reading it or calling skipValue, or the reader falls out of step.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.os.Handler;
import android.util.Base64;
import android.util.JsonReader;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.ui.views.ListWDesc;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JsonFieldParser2 implements Function1 {
    /**
     * Selects the branch of invoke: values 0 to 6 have their own cases, and any other value fills
     * a ProgramEntry.
     */
    public final int kind;
    /**
     * The types of source and target depend on kind; in the JSON kinds source is the JsonReader
     * and target is the object being filled.
     */
    public final Object source;
    public final Object target;

    /**
     * Fixes kind 3, which watches for one field name and parses that field's value as a nested
     * object into parseResult.
     */
    public JsonFieldParser2(JsonReader jsonReader, NamedValueHandler parseResult) {
        this.kind = 3;
        this.source = jsonReader;
        this.target = parseResult;
    }

    /**
     * The argument order is target, kind, source, unlike the field order; swapping target and
     * source makes invoke cast the wrong object.
     */
    public JsonFieldParser2(Object target, int kind, Object source) {
        this.kind = kind;
        this.target = target;
        this.source = source;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    ArrayList list = (ArrayList) this.target;
                    JsonReader jsonReader = (JsonReader) this.source;
                    // Each "kid" value is appended as a string in document order, duplicates
                    // included; other fields are skipped.
                    if (Objects2.equals((String) obj, "kid")) {
                        list.add(jsonReader.nextString());
                    } else {
                        jsonReader.skipValue();
                    }
                    return UnitObject.instance;
                }
                case 1: {
                    LiveChannelAdapter liveChannelAdapter = (LiveChannelAdapter) this.source;
                    OptionSheet optionSheet = (OptionSheet) obj;
                    // The sheet gets a heading and two remove options built from this channel, one
                    // labelled with its display name and one with its category label, or null when
                    // it has no category. Both options' callbacks receive the adapter and the
                    // channel. A clear option showing the recent list's size is added only when
                    // that list is non-empty.
                    optionSheet.addCategory(BaseApplication.instance.getString(R.string.streams_just_started));
                    String removeLabel = BaseApplication.instance.getString(R.string.remove);
                    Channel channel = (Channel) this.target;
                    OptionSheet.addOption$default(optionSheet, removeLabel, channel.displayName(), null, false, true, new IconRes(85), null, null, null, null, null, false, null, null, false, null, null, null, new OrientationFactory(liveChannelAdapter, this.target), 524236);
                    String string = BaseApplication.instance.getString(R.string.remove);
                    Category category = channel.category;
                    OptionSheet.addOption$default(optionSheet, string, category != null ? category.label : null, null, false, true, new IconRes(85), null, null, null, null, null, false, null, null, false, null, null, null, new ActionRunner4(liveChannelAdapter, this.target), 524236);
                    List loadRecentList = LiveChannelAdapter.loadRecentList();
                    if (!loadRecentList.isEmpty()) {
                        OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(R.string.clear_modifications), String.valueOf(loadRecentList.size()), null, false, false, new IconRes(74), null, null, null, null, null, false, null, null, false, null, null, null, new OptionCallback(4), 524252);
                    }
                    return UnitObject.instance;
                }
                case 2: {
                    PlaylistLoader.Progress progress = (PlaylistLoader.Progress) this.target;
                    PlaylistLoader playlistLoader = (PlaylistLoader) this.source;
                    String str = (String) obj;
                    // The counter is incremented before parsing, so it counts every line passed
                    // in. The raw line is kept as the source, and its semicolon-separated parts
                    // become the loader's values.
                    progress.count.incrementAndGet();
                    playlistLoader.setSource(str);
                    playlistLoader.setValues(StringUtils.split(str, new String[]{";"}, 0, 6), false);
                    return UnitObject.instance;
                }
                case 3: {
                    JsonReader jsonReader = (JsonReader) this.source;
                    NamedValueHandler parseResult = (NamedValueHandler) this.target;
                    // Only the field matching JsonKeys2.key(4) is descended into, with a kind 4
                    // SwitchFunction2 sharing the same reader and result handler.
                    if (Objects2.equals((String) obj, JsonKeys2.key(4))) {
                        SynchronizedLazyImpl lazyValue23 = JsonUtils.TRUTHY_VALUES;
                        JsonUtils.forEachField(jsonReader, new SwitchFunction2(jsonReader, 4, parseResult));
                    } else {
                        jsonReader.skipValue();
                    }
                    return UnitObject.instance;
                }
                case 4: {
                    ChannelPresenter channelPresenter = (ChannelPresenter) this.target;
                    Category category = (Category) obj;
                    SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                    ListWDesc listView = channelPresenter.listView;
                    // The delay here is -1, so the update is posted to the main handler to run as
                    // soon as it can.
                    long delay = Integer.valueOf(-1).longValue();
                    WeakReference reference = null;
                    if (listView != null) {
                        // The weak reference lets the list view be collected before the task runs;
                        // without a list view the task receives null.
                        reference = new WeakReference<>(listView);
                    }
                    ViewUpdateRunnable task = new ViewUpdateRunnable(reference, channelPresenter, this.source);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                    }
                    return UnitObject.instance;
                }
                case 5: {
                    HashMap hashMap = (HashMap) this.target;
                    RankingUtils.TermCounter termCounter = (RankingUtils.TermCounter) this.source;
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    // The display label comes from hashMap when it holds one for the key;
                    // otherwise the key itself serves as the label.
                    String label = (String) hashMap.get(entry.getKey());
                    if (label == null) {
                        label = (String) entry.getKey();
                    }
                    float floatValue = ((Number) entry.getValue()).floatValue();
                    byte flags = RankingUtils.DEFAULT_SHIFT;
                    int total = termCounter.total;
                    Integer count = termCounter.firstCounts.get(entry.getKey());
                    // The score is the entry's weight times logRatio(total, count), with count 0
                    // when the term is absent from firstCounts. For example, weight 0.5 with total
                    // 100 and no first count gives 0.5 × logRatio(100, 0).
                    float score = RankingUtils.logRatio(total, count != null ? count.intValue() : 0) * floatValue;
                    return new RankedTerm<>(key, label, score);
                }
                case 6: {
                    String str3 = (String) obj;
                    JsonReader jsonReader2 = (JsonReader) this.source;
                    switch (str3) {
                        // Only the exact string "1" marks the stream as adult; "0", "true" or
                        // anything else stores false.
                        case "is_adult":
                            ((VodApiClient.StreamInfo) this.target).isAdult = Objects2.equals(jsonReader2.nextString(), "1");
                            return UnitObject.instance;
                        case "category_id":
                            ((VodApiClient.StreamInfo) this.target).categoryId = jsonReader2.nextString();
                            return UnitObject.instance;
                        case "cast":
                            ((VodApiClient.StreamInfo) this.target).cast = jsonReader2.nextString();
                            return UnitObject.instance;
                        case "name":
                            ((VodApiClient.StreamInfo) this.target).name = jsonReader2.nextString();
                            return UnitObject.instance;
                        case "director":
                            ((VodApiClient.StreamInfo) this.target).director = jsonReader2.nextString();
                            return UnitObject.instance;
                        case "stream_id":
                            SynchronizedLazyImpl lazyValue24 = JsonUtils.TRUTHY_VALUES;
                            // A missing or unreadable stream_id goes to Preconditions4.fail, and
                            // the handler then returns null instead of Unit.
                            Integer readInteger = JsonUtils.readInteger(jsonReader2);
                            if (readInteger == null) {
                                Preconditions4.fail("bad stream_id");
                                return null;
                            }
                            ((VodApiClient.StreamInfo) this.target).streamId = readInteger;
                            return UnitObject.instance;
                        case "plot":
                            ((VodApiClient.StreamInfo) this.target).plot = AppUtils.trimToNull(jsonReader2.nextString());
                            return UnitObject.instance;
                        case "release_date":
                            ((VodApiClient.StreamInfo) this.target).releaseDate = jsonReader2.nextString();
                            return UnitObject.instance;
                        case "year":
                            // The year is parsed in base 10 and stored only when positive, so "0"
                            // or an unparsable value keeps the previous year.
                            Number parseNumber = NumberParser.parseNumber(10, jsonReader2.nextString());
                            if (parseNumber != null) {
                                int intValue = parseNumber.intValue();
                                if (intValue > 0) {
                                    ((VodApiClient.StreamInfo) this.target).year = intValue;
                                }
                            }
                            return UnitObject.instance;
                        case "direct_source":
                            ((VodApiClient.StreamInfo) this.target).directSource = AppUtils.trimToNull(jsonReader2.nextString());
                            return UnitObject.instance;
                        // Both tmdb and tmdb_id fill the same field, so the later one wins even
                        // when blank, since trimToNull turns a blank into null.
                        case "tmdb":
                        case "tmdb_id":
                            SynchronizedLazyImpl lazyValue25 = JsonUtils.TRUTHY_VALUES;
                            ((VodApiClient.StreamInfo) this.target).tmdbId = AppUtils.trimToNull(JsonUtils.readStringValue(jsonReader2, null, null));
                            return UnitObject.instance;
                        case "youtube_trailer":
                        case "trailer":
                            // A blank trailer keeps the one already stored, so of youtube_trailer
                            // and trailer the later non-blank value wins.
                            String trimToNull = AppUtils.trimToNull(jsonReader2.nextString());
                            if (trimToNull == null) {
                                trimToNull = ((VodApiClient.StreamInfo) this.target).youtubeTrailer;
                            }
                            ((VodApiClient.StreamInfo) this.target).youtubeTrailer = trimToNull;
                            return UnitObject.instance;
                        case "added":
                            SynchronizedLazyImpl lazyValue26 = JsonUtils.TRUTHY_VALUES;
                            Integer readInteger2 = JsonUtils.readInteger(jsonReader2);
                            if (readInteger2 != null) {
                                ((VodApiClient.StreamInfo) this.target).added = readInteger2.intValue();
                            }
                            return UnitObject.instance;
                        case "stream_icon":
                            ((VodApiClient.StreamInfo) this.target).streamIcon = jsonReader2.nextString();
                            return UnitObject.instance;
                        case "rating":
                            String trimToNull2 = AppUtils.trimToNull(jsonReader2.nextString());
                            if (trimToNull2 != null) {
                                char charAt = trimToNull2.charAt(0);
                                // only values starting with a digit and of sane length are parsed
                                if ('0' <= charAt && charAt < ':') {
                                    // ':' is the character after '9', so the check above accepts
                                    // digits only. The text must be under 10 characters, and a
                                    // comma separator becomes a point, so "7,5" parses as 7.5.
                                    if (trimToNull2.length() < 10) {
                                        ((VodApiClient.StreamInfo) this.target).rating = NumberParser.parseDouble(trimToNull2.replace(',', '.'));
                                    }
                                }
                            }
                            return UnitObject.instance;
                        case "genre":
                            SynchronizedLazyImpl lazyValue27 = JsonUtils.TRUTHY_VALUES;
                            String trimToNull3 = AppUtils.trimToNull(JsonUtils.readStringValue(jsonReader2, null, null));
                            // A blank genre does not overwrite one already stored.
                            if (trimToNull3 != null) {
                                ((VodApiClient.StreamInfo) this.target).genre = trimToNull3;
                            }
                            return UnitObject.instance;
                        case "title":
                            String trimToNull4 = AppUtils.trimToNull(jsonReader2.nextString());
                            // A non-blank title replaces name, while a blank one keeps it. Because
                            // "name" sets the field even when blank, the later of the two fields
                            // decides when both are present.
                            if (trimToNull4 == null) {
                                trimToNull4 = ((VodApiClient.StreamInfo) this.target).name;
                            }
                            ((VodApiClient.StreamInfo) this.target).name = trimToNull4;
                            return UnitObject.instance;
                        case "container_extension":
                            ((VodApiClient.StreamInfo) this.target).containerExtension = jsonReader2.nextString();
                            return UnitObject.instance;
                    }
                    // Any field without a case is skipped, so the reader moves on to the next
                    // name.
                    jsonReader2.skipValue();
                    return UnitObject.instance;
                }
                default: {
                    ProgramEntry programEntry = (ProgramEntry) this.target;
                    JsonReader jsonReader3 = (JsonReader) this.source;
                    // Names are matched by hash code first and then by equals against the table
                    // key, so a name that only shares the hash is skipped rather than misread.
                    switch (((String) obj).hashCode()) {
                        case -1724546052:
                            if (((String) obj).equals(CodecLabelAuto.label(2))) {
                                // The value is Base64 of UTF-8 text; a blank
                                // result stores null.
                                programEntry.summary = AppUtils.trimToNull(new String(Base64.decode(jsonReader3.nextString(), Base64.DEFAULT), Charsets.UTF_8));
                                break;
                            } else {
                                jsonReader3.skipValue();
                                break;
                            }
                        case -1526966919:
                            if (((String) obj).equals(StringPool3.decode(4))) {
                                // Seconds are scaled to milliseconds. Multiplying the int by 1000L
                                // promotes it to long, so 2000000000 becomes 2000000000000 without
                                // int overflow.
                                programEntry.startTime = jsonReader3.nextInt() * 1000L;
                                break;
                            } else {
                                jsonReader3.skipValue();
                                break;
                            }
                        case -1365274343:
                            if (((String) obj).equals(ResourceStringTable.decode(2))) {
                                programEntry.endTime = jsonReader3.nextInt() * 1000L;
                                break;
                            } else {
                                jsonReader3.skipValue();
                                break;
                            }
                        case 110371416:
                            if (((String) obj).equals(KeyStringTable.get(4))) {
                                ProgramEntry programEntry2 = (ProgramEntry) this.target;
                                String trimToNull5 = AppUtils.trimToNull(new String(Base64.decode(jsonReader3.nextString(), Base64.DEFAULT), Charsets.UTF_8));
                                // A blank or missing decoded title falls back to
                                // PackedStringTableAlt.decodeString(3).
                                if (trimToNull5 == null) {
                                    trimToNull5 = PackedStringTableAlt.decodeString(3);
                                }
                                programEntry2.title = trimToNull5;
                                break;
                            } else {
                                jsonReader3.skipValue();
                                break;
                            }
                        default:
                            jsonReader3.skipValue();
                            break;
                    }
                    return UnitObject.instance;
                }
            }
        } catch (Throwable thrown) {
            // IOException from JsonReader and any other Throwable leave invoke unchanged through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JsonReader) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

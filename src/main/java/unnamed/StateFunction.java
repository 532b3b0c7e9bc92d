/*
 * Runs one of five callbacks chosen by mode; each takes a single argument and reads its other
 * inputs from the three stored objects. Mode 3 stores an imported channel and hands it to a
 * collector. Mode 0 reads one playlist-level JSON key into an attribute map. Mode 2 writes one log
 * event as a name/value pair into a JSON writer. Mode 1 opens a value picker dialog for a
 * preference. Any other mode, including 4, reads one key of a section's JSON. The body runs inside
 * a try so that checked exceptions from JSON reading and writing pass out unwrapped through
 * rethrow.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;
import android.util.JsonWriter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

public final class StateFunction implements KtFunction1 {
    /**
     * Selects the branch in invoke, which sets the meaning and type of state, reader and extra;
     * each branch casts them without checks, so a mismatched mode throws ClassCastException.
     */
    public final int mode;
    public final Object state;
    public final Object reader;
    public final Object extra;

    public StateFunction(Object state, Object reader, Object extra, int mode) {
        this.mode = mode;
        this.state = state;
        this.reader = reader;
        this.extra = extra;
    }

    /**
     * Builds the default-branch callback: section as state, the JSON reader, and value as extra,
     * which that branch passes on to DispatchTask.
     */
    public StateFunction(PlaylistProvider.Section out, JsonReader r, String key, String value) {
        this.mode = 4;
        this.state = out;
        this.reader = r;
        this.extra = value;
    }

    @Override
    public Object invoke(Object inputObj) {
        try {
            int i = this.mode;
            Object obj = this.extra;
            Object localObj = this.reader;
            Object stateObj = this.state;
            switch (i) {
                case 3:
                    ChannelImporter importer = (ChannelImporter) stateObj;
                    ChannelCollector collector = (ChannelCollector) localObj;
                    ImportContext importContext = (ImportContext) obj;
                    Channel channel = (Channel) inputObj;
                    String icon = channel.epgSource;
                    // Channels whose epgSource begins with data:image/ (case-sensitive) get it
                    // replaced by ImageDataStore.store's result before the save, so the stored
                    // channel carries that result instead of the inline data.
                    if (icon != null && kotlin.text.StringsKt.startsWith(icon, "data:image/", false)) {
                        channel.epgSource = ImageDataStore.store(channel.epgSource);
                    }
                    // Saving comes before collecting, so the collector sees the channel after any
                    // epgSource replacement.
                    importer.components.channelStore.get().save(channel);
                    // Stays 0 when the import has no options or no group; otherwise the group's id
                    // goes to the collector.
                    int groupId = 0;
                    ImportOptions options = importContext.options;
                    if (options != null) {
                        ChannelGroup group = options.group;
                        if (group != null) {
                            groupId = group.id;
                        }
                    }
                    collector.collect(channel, groupId);
                    return UnitObject.instance;

                case 0:
                    LocalizedParser localizedParser = (LocalizedParser) stateObj;
                    JsonReader jsonReader = (JsonReader) localObj;
                    HashMap map = (HashMap) obj;
                    // The raw key and the reader go through resolveLocalized, and the resolved
                    // name picks which TvgKeys attribute receives the value.
                    String localized = LocalizedParser.resolveLocalized((String) inputObj, jsonReader);
                    if (localized != null) {
                        switch (localized) {
                            case "user_message": {
                                TvgKeys.Attribute attributeKey = TvgKeys.Attribute.BILLED_MSG;
                                String readStringValue = JsonUtils.readStringValue(jsonReader, localized, localizedParser.localeSet);
                                map.put(attributeKey, readStringValue);
                                break;
                            }
                            case "archive_days": {
                                map.put(TvgKeys.Attribute.CATCHUP_DAYS, String.valueOf(jsonReader.nextInt()));
                                break;
                            }
                            case "archive_type": {
                                TvgKeys.Attribute attributeKey = TvgKeys.Attribute.CATCHUP_TYPE;
                                String readStringValue = JsonUtils.readStringValue(jsonReader, localized, localizedParser.localeSet);
                                map.put(attributeKey, readStringValue);
                                break;
                            }
                            // This key fills no map entry; it replaces localeSet, which the string
                            // readers of later keys in the same object use, so its position in the
                            // JSON matters.
                            case "base64":
                                localizedParser.localeSet = ListUtils.toSet((Iterable) StringUtils.split(jsonReader.nextString(), new char[]{','}, 0, 6));
                                break;
                            case "max_connections": {
                                map.put(TvgKeys.Attribute.MAX_CONN, String.valueOf(jsonReader.nextInt()));
                                break;
                            }
                            case "refresh_at": {
                                TvgKeys.Attribute attributeKey = TvgKeys.Attribute.REFRESH_AT;
                                String readStringValue = JsonUtils.readStringValue(jsonReader, localized, localizedParser.localeSet);
                                map.put(attributeKey, readStringValue);
                                break;
                            }
                            case "epg": {
                                TvgKeys.Attribute attributeKey = TvgKeys.Attribute.URL_TVG;
                                // List values are joined into one string: epg with ; and
                                // vod_library with a comma.
                                String readJoinedString = JsonUtils.readJoinedString(jsonReader, ";", localized, localizedParser.localeSet);
                                map.put(attributeKey, readJoinedString);
                                break;
                            }
                            case "vod_library": {
                                TvgKeys.Attribute attributeKey = TvgKeys.Attribute.VOD_LIBRARY;
                                String readJoinedString = JsonUtils.readJoinedString(jsonReader, ",", localized, localizedParser.localeSet);
                                map.put(attributeKey, readJoinedString);
                                break;
                            }
                            case "refresh_minutes": {
                                // Minutes become seconds with a floor of five minutes: 3 gives
                                // 300, and 10 gives 600.
                                map.put(TvgKeys.Attribute.REFRESH, String.valueOf(Math.max(jsonReader.nextInt(), 5) * 60));
                                break;
                            }
                            case "billed_till": {
                                map.put(TvgKeys.Attribute.BILLED_TILL, String.valueOf(jsonReader.nextInt()));
                                break;
                            }
                            default: {
                                // Unknown keys have their value skipped so the reader stays
                                // positioned at the next key.
                                jsonReader.skipValue();
                                SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                                break;
                            }
                        }
                    }
                    return UnitObject.instance;

                case 2:
                    LogHub hub = (LogHub) stateObj;
                    DispatchingFunction log = (DispatchingFunction) localObj;
                    JsonWriter out2 = (JsonWriter) obj;
                    String eventId = (String) inputObj;
                    try {
                        // No matching event, a null result from log, or a result that is neither
                        // LogEvent nor String writes nothing.
                        LogEvent event = ProcessHelper.INSTANCE.findEvent(hub, eventId);
                        if (event == null) {
                            return UnitObject.instance;
                        }
                        Object invoke = log.invoke(hub, event);
                        if (invoke == null) {
                            return UnitObject.instance;
                        }
                        String encodedLog = null;
                        if (invoke instanceof LogEvent) {
                            // LogEvent results are serialised and Base64-encoded with flag 0
                            // (DEFAULT); if trimToNull yields null, the entry is dropped.
                            byte[] bytes = ((LogEvent) invoke).toByteArray();
                            String trimToNull = AppUtils.trimToNull(Base64.encodeToString(bytes, 0));
                            if (trimToNull == null) {
                                return UnitObject.instance;
                            }
                            encodedLog = trimToNull;
                        } else if (invoke instanceof String) {
                            encodedLog = (String) invoke;
                        }
                        if (encodedLog == null) {
                            return UnitObject.instance;
                        }
                        String str3;
                        if (Objects2.areEqual(eventId, "<none>")) {
                            str3 = hub.tag;
                        } else {
                            str3 = eventId + "/" + hub.tag;
                        }
                        out2.name(str3);
                        out2.value(encodedLog);
                    } catch (Exception e) {
                        SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                        TaskUtils.logError(e, null);
                    }
                    return UnitObject.instance;

                case 1:
                    TimeShiftLabel label = (TimeShiftLabel) stateObj;
                    Prefs prefs2 = (Prefs) localObj;
                    Action rebuild = (Action) obj;
                    ActivityContext activityContext = (ActivityContext) inputObj;
                    String varName = (String) label.invoke();
                    Prefs.TrackingState trackingState = Prefs.trackingState;
                    // The preference's current value seeds the picker.
                    long j = (int) prefs2.read(true);
                    Context appContext = BaseApplication.instance;
                    // BaseApplication.instance must be set before this runs, because both
                    // getString calls dereference it.
                    String string = (appContext == null ? null : appContext).getString(NPFog.d(2138596117));
                    ValuePickerDialog.Preset firstPreset = new ValuePickerDialog.Preset(0, 12, 0, 60L, string);
                    Context appContext2 = BaseApplication.instance;
                    Context context = appContext2 != null ? appContext2 : null;
                    ValuePickerDialog.Preset[] presets = new ValuePickerDialog.Preset[2];
                    presets[0] = firstPreset;
                    String string2 = context.getString(NPFog.d(2138596032));
                    presets[1] = new ValuePickerDialog.Preset(1, 2, 1L, string2);
                    List list = Arrays.asList(presets);
                    // Picker values are limited to the range -720 through 720.
                    OffsetRange offsetRange = new OffsetRange(-720L, 720L);
                    // The dialog's reset and update callbacks get the page; the update callback
                    // also gets the preference and the rebuild action.
                    PickerResetAction resetAction = new PickerResetAction(activityContext, 0);
                    PrefsUpdateAction updateAction = new PrefsUpdateAction(prefs2, rebuild, activityContext, 4);
                    new ValuePickerDialog(varName, j, list, offsetRange, resetAction, null, updateAction, null, 688).show(activityContext.activity);
                    return UnitObject.instance;

                default:
                    // Mode 4 and any unmatched mode land here; the key chooses between reading the
                    // title, reading a list whose items DispatchTask kind 3 handles with the
                    // reader, section, extra and key, or skipping the value.
                    PlaylistProvider.Section section = (PlaylistProvider.Section) stateObj;
                    JsonReader reader = (JsonReader) localObj;
                    String episodeJson = (String) obj;
                    String key = (String) inputObj;
                    if (Objects2.areEqual(key, KeyStrings.decode(4))) {
                        section.title = reader.nextString();
                    } else if (Objects2.areEqual(key, StringDecoder40.decode(0))) {
                        JsonUtils.readList(reader, new DispatchTask(reader, section, episodeJson, key, 3));
                    } else {
                        reader.skipValue();
                    }
                    return UnitObject.instance;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Passes checked exceptions from the JSON reader and writer through unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown;
        // the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}

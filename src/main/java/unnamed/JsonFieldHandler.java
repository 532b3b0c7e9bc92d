package unnamed;

import android.content.res.Configuration;
import android.util.JsonReader;
import android.util.JsonWriter;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public final class JsonFieldHandler implements UnaryFunction {
    public final int type;
    public final Object source;
    public final Object target;

    public JsonFieldHandler(JsonReader source, Counter target, String ignored) {
        this.type = 0;
        this.source = source;
        this.target = target;
    }

    public JsonFieldHandler(Object source, int type, Object target) {
        this.type = type;
        this.source = source;
        this.target = target;
    }

    public JsonFieldHandler(Object target, JsonReader source, Object ignored, String ignoredName, int type) {
        this.type = type;
        this.target = target;
        this.source = source;
    }

    public JsonFieldHandler(ProgramEntry target, JsonReader source, String ignored) {
        this.type = 6;
        this.target = target;
        this.source = source;
    }

    @Override
    public final Object invoke(Object fieldName) {
        // JsonReader throws checked exceptions that invoke() does not declare
        try {
            switch (type) {
                case 0: {
                    JsonReader reader = (JsonReader) source;
                    Counter state = (Counter) target;
                    String name = (String) fieldName;
                    switch (name.hashCode()) {
                        case 3373707: {
                            if (name.equals(TagNames.decode(1))) {
                                reader.skipValue();
                                return UnitObject.instance;
                            }
                            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                            Logging.log(1);
                            reader.skipValue();
                            return UnitObject.instance;
                        }
                        case 103149417: {
                            if (name.equals(StringTable33.decodeString(1))) {
                                reader.skipValue();
                                return UnitObject.instance;
                            }
                            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                            Logging.log(1);
                            reader.skipValue();
                            return UnitObject.instance;
                        }
                        case 109532725: {
                            if (name.equals(FieldNames.decode(4))) {
                                state.value += reader.nextInt();
                                return UnitObject.instance;
                            }
                            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                            Logging.log(1);
                            reader.skipValue();
                            return UnitObject.instance;
                        }
                        default: {
                            SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                            Logging.log(1);
                            reader.skipValue();
                            return UnitObject.instance;
                        }
                    }
                }
                case 1: {
                    Labels placement = (Labels) source;
                    JsonWriter jsonWriter = (JsonWriter) target;
                    String key = (String) fieldName;
                    try {
                        ProcessHelper processHelper = ProcessHelper.INSTANCE;
                        String string2 = processHelper.lookup(placement, key);
                        if (string2 != null) {
                            boolean equals = Objects2.equal(key, "<none>");
                            String andLabel = placement.label;
                            if (!equals) {
                                key = String.format("%s/%s", key, andLabel);
                            } else {
                                key = andLabel;
                            }

                            jsonWriter.name(key);

                            jsonWriter.value(string2);
                        }
                    } catch (Exception e) {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        TaskUtils.logError(e, null);
                    }
                    return UnitObject.instance;
                }
                case 2: {
                    JsonReader reader = (JsonReader) source;
                    ArrayList list = (ArrayList) target;
                    if (Objects2.equal((String) fieldName, "keys")) {
                        JsonUtils.forEachArrayItem(reader, new LambdaAction(reader, 5, list));
                    } else {
                        reader.skipValue();
                    }
                    return UnitObject.instance;
                }
                case 3: {
                    ArrayList list = (ArrayList) source;
                    ProviderMatcher sink = (ProviderMatcher) target;
                    MessageUnpacker unpacker = (MessageUnpacker) fieldName;
                    int i = unpacker.unpacker.readInt();
                    SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                    long millis = AppUtils.minutesToMillis(20) + (((long) i) * 1000);
                    if (millis < System.currentTimeMillis() + TaskUtils.retryDelay) {
                        return UnitObject.instance;
                    }

                    unpacker.readArray(new DispatchTask8(unpacker, list, sink, 2));
                    return UnitObject.instance;
                }
                case 4: {
                    ThemeActivity activity = (ThemeActivity) source;
                    String pkg = (String) target;
                    String name = (String) fieldName;
                    HashMap<ThemeActivity.Key, String> map = activity.keyMap;
                    map.put(ThemeActivity.Key.PRIMARY, TextBuilders.builderOf(StringUtils.trim(StringUtils.substringBeforeLast('/', pkg, pkg)).toString()).append(SuffixStrings.decode(2)).toString());
                    map.put(ThemeActivity.Key.SECONDARY, StringUtils.trim(StringUtils.substringAfterLast('/', pkg, pkg)).toString());
                    return UnitObject.instance;
                }
                case 5: {
                    ItemEditor itemEditor = (ItemEditor) source;
                    String label = (String) target;
                    String s = (String) fieldName;
                    ProviderRegistry.ProviderEntry entry = itemEditor.config;
                    if (s == null) {
                        entry.attributes.put(label, null);
                    } else {
                        entry.attributes.put(label, s);
                    }
                    UnitObject unit = UnitObject.instance;
                    ProviderRegistry registry = ProviderRegistry.instance;
                    ProviderRegistry.encryptAndSave(Prefs.holder.getPrefs(), ProviderRegistry.toJson(ProviderRegistry.allProviders));
                    itemEditor.buildMenu();
                    return UnitObject.instance;
                }
                case 6: {
                    ProgramEntry program = (ProgramEntry) target;
                    JsonReader unpacker = (JsonReader) source;
                    String s = (String) fieldName;
                    if (Objects2.equal(s, PlaylistFetcher.startTimeKey.getValue())) {
                        program.startTime = unpacker.nextInt() * 1000L;
                    } else if (Objects2.equal(s, PlaylistFetcher.stopTimeKey.getValue())) {
                        program.endTime = unpacker.nextInt() * 1000L;
                    } else if (Objects2.equal(s, PlaylistFetcher.titleKey.getValue())) {
                        program.title = unpacker.nextString();
                    } else {
                        SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                        Diagnostics.check(3);
                        unpacker.skipValue();
                    }
                    return UnitObject.instance;
                }
                case 7: {
                    PlaylistProvider.ProgramRecord program = (PlaylistProvider.ProgramRecord) target;
                    JsonReader reader = (JsonReader) source;
                    String fName = (String) fieldName;
                    switch (fName.hashCode()) {
                        case 3556653:
                            if (fName.equals(TextKeyTable.decode(0))) {
                                program.title = reader.nextString();
                                return UnitObject.instance;
                            }
                            reader.skipValue();
                            return UnitObject.instance;
                        case -1724546052:
                            if (fName.equals(StringKeyTable.decode(2))) {
                                program.description = reader.nextString();
                                return UnitObject.instance;
                            }
                            reader.skipValue();
                            return UnitObject.instance;
                        case 100571:
                            if (fName.equals(IntKeyTable.decode(1))) {
                                program.endTime = reader.nextInt();
                                return UnitObject.instance;
                            }
                            reader.skipValue();
                            return UnitObject.instance;
                        case 109757538:
                            if (fName.equals(AttrNames.decode(3))) {
                                program.startTime = reader.nextInt();
                                return UnitObject.instance;
                            }
                            reader.skipValue();
                            return UnitObject.instance;
                        default:
                            reader.skipValue();
                            return UnitObject.instance;
                    }
                }
                case 8: {
                    View view = (View) source;
                    Action action = (Action) target;
                    Configuration configuration = (Configuration) fieldName;
                    view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(view, action));
                    view.requestLayout();
                    return UnitObject.instance;
                }
                default: {
                    VodApiClient.VodInfo info = (VodApiClient.VodInfo) target;
                    JsonReader reader = (JsonReader) source;
                    switch ((String) fieldName) {
                        case "backdrop_path":
                            info.backdropPaths = VodApiClient.parseStringList(reader);
                            return UnitObject.instance;
                        case "movie_image":
                            info.movieImage = AppUtils.trimToNull(reader.nextString());
                            return UnitObject.instance;
                        case "plot":
                            info.plot = reader.nextString();
                            return UnitObject.instance;
                        case "genre":
                            info.genre = reader.nextString();
                            return UnitObject.instance;
                        case "releasedate":
                            info.releaseDate = reader.nextString();
                            return UnitObject.instance;
                        case "director":
                            info.director = reader.nextString();
                            return UnitObject.instance;
                        case "cast":
                        case "actors": {
                            String string2 = reader.nextString();
                            if (StringUtils.isBlank(string2)) {
                                string2 = null;
                            }
                            if (string2 != null) {
                                info.cast = string2;
                            }
                            return UnitObject.instance;
                        }
                        case "youtube_trailer":
                        case "trailer": {
                            String string2 = reader.nextString();
                            String trim = AppUtils.trimToNull(string2);
                            if (trim != null) {
                                info.trailer = trim;
                            }
                            return UnitObject.instance;
                        }
                        case "duration": {
                            int i = 0;
                            String string3 = reader.nextString();
                            // Only values holding a ':' are read, as [h:]m:s
                            String trimToNull = AppUtils.trimToNull(StringUtils.contains(string3, ':') ? string3 : null);
                            if (trimToNull != null) {
                                Integer d = NumberParser.toIntOrNull(10, StringUtils.substringAfterLast(':', trimToNull, trimToNull));
                                int intValue = d != null ? d.intValue() : 0;
                                trimToNull = StringUtils.substringBeforeLast(':', trimToNull, trimToNull);
                                Integer minutes = NumberParser.toIntOrNull(10, StringUtils.substringAfterLast(':', trimToNull, trimToNull));
                                int intValue2 = minutes != null ? minutes.intValue() : 0;

                                if (StringUtils.contains(trimToNull, ':')) {
                                    d = NumberParser.toIntOrNull(10, StringUtils.substringBefore(':', trimToNull, trimToNull));
                                    if (d != null) {
                                        i = d;
                                    }
                                }

                                int value = intValue2 * 60 + i * 3600 + intValue;
                                if (value > 0) {
                                    info.durationSeconds = value;
                                }
                            }
                            return UnitObject.instance;
                        }
                        case "duration_secs": {
                            Integer integer = NumberParser.toIntOrNull(10, reader.nextString());
                            if (integer != null) {
                                if (integer <= 0) {
                                    integer = null;
                                }
                                if (integer != null) {
                                    info.durationSeconds = integer;
                                }
                            }
                            return UnitObject.instance;
                        }
                        case "tmdb_id": {
                            info.tmdbId = AppUtils.trimToNull(JsonUtils.readStringValue(reader, null, null));
                            return UnitObject.instance;
                        }
                        case "imdb_id": {
                            info.imdbId = AppUtils.trimToNull(JsonUtils.readStringValue(reader, null, null));
                            return UnitObject.instance;
                        }
                        default:
                            reader.skipValue();
                            return UnitObject.instance;
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

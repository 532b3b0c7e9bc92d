/*
 * Bundles several unrelated one-argument callbacks into one Function1, picking the behaviour by
 * kind and casting context, payload and the argument to the types that branch expects. Kinds 0 and
 * 5 read fields of a JSON stream. Kind 0 routes the provider, categories and channels sections of
 * an object to callbacks on the parser's owner, and kind 5, reached through default, walks one
 * named array. The other kinds keep a counter in step with a session generation, label a seek bar,
 * fill stream request parameters from a link, and move focus out of a grid.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import android.net.Uri;
import android.util.JsonReader;
import android.view.View;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.VodSeekBar;

public final class DispatchFunction3 implements Function1 {
    public final int kind;
    public final Object payload;
    public final Object context;

    /**
     * This constructor serves the JSON array case; kind 5 falls to the default branch.
     */
    public DispatchFunction3(JsonReader payload, JsonTarget context) {
        this.kind = 5;
        this.payload = payload;
        this.context = context;
    }

    /**
     * The caller chooses kind 0 to 4 and supplies a context and payload of the types the matching
     * branch casts to; a mismatch shows up only as a ClassCastException when invoke runs.
     */
    public DispatchFunction3(Object context, int kind, Object payload) {
        this.kind = kind;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any Throwable, including the checked IOException that JsonReader methods declare, is
        // passed on unchanged through rethrow, since invoke cannot declare checked exceptions.
        try {
            switch (this.kind) {
                case 0: {
                    LocalizedParser parser = (LocalizedParser) this.context;
                    EpgRelationResolver callbacks = parser.owner;
                    JsonReader reader = (JsonReader) this.payload;
                    String name = (String) arg;
                    // Dispatch compares the string hash first and confirms with equals, as a
                    // string switch does. A hash match with a different name falls to skipValue
                    // like any unknown field.
                    int hashCode = name.hashCode();
                    if (hashCode != -987494927) {
                        if (hashCode != 1296516636) {
                            if (hashCode == 1432626128 && name.equals("channels")) {
                                // Each section is parsed only when its callback on the owner is
                                // set; otherwise its value is skipped, so the reader stays aligned
                                // on the next field.
                                if (callbacks.onErrorCallback == null) {
                                    reader.skipValue();
                                } else {
                                    SynchronizedLazyImpl lazyValue = JsonUtils.TRUTHY_VALUES;
                                    // Peeking first detects input that ends here; in that case the
                                    // method returns at once without calling the callback.
                                    try {
                                        reader.peek();
                                    } catch (EOFException e) {
                                        SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                                        return UnitObject.instance;
                                    }
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        KotlinPair entry = parser.readLocalizedMap(reader);
                                        // Entries that readLocalizedMap cannot turn into a pair
                                        // are dropped, and the rest of the array is still read.
                                        if (entry == null) {
                                            UnitObject unit = UnitObject.instance;
                                            continue;
                                        }
                                        Map attrs = (Map) entry.first;
                                        String url = (String) entry.second;
                                        Function2 channelCallback = callbacks.onErrorCallback;
                                        // a lazily resolved URL takes precedence over the entry's own one
                                        String lazyUrl = (String) attrs.get(M3uEntry.Attr.LAZY_ATTRS_URL);
                                        if (lazyUrl != null) {
                                            url = lazyUrl;
                                        }
                                        // The callback gets the attribute map and the chosen URL
                                        // once per entry, in array order.
                                        channelCallback.invoke(attrs, url);
                                        UnitObject unit = UnitObject.instance;
                                    }
                                    reader.endArray();
                                }
                            } else {
                                reader.skipValue();
                                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                            }
                        } else if (name.equals("categories")) {
                            Function1 categoriesCallback = callbacks.onStatesChanged;
                            if (categoriesCallback == null) {
                                reader.skipValue();
                            } else {
                                ArrayList list = new ArrayList<>();
                                SynchronizedLazyImpl lazyValue = JsonUtils.TRUTHY_VALUES;
                                // The list filled while walking the fields is read back as
                                // GroupInfo items below.
                                JsonUtils.forEachField(reader, new SwitchingCallback(parser, reader, list, 2));
                                int capacity = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(list, 10));
                                int initialCapacity = capacity >= 16 ? capacity : 16;
                                // A LinkedHashMap keeps the categories in the order they were read
                                // and keys them by id. With a duplicate id the later item replaces
                                // the value, but the key keeps its first position. Capacity is
                                // never below 16.
                                Map map = new LinkedHashMap<>(initialCapacity);
                                int size = list.size();
                                int index = 0;
                                while (index < size) {
                                    Object item = list.get(index);
                                    index++;
                                    map.put(((GroupInfo) item).id, item);
                                }
                                categoriesCallback.invoke(map);
                            }
                        } else {
                            reader.skipValue();
                            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                        }
                    } else if (name.equals("provider")) {
                        Function1 providerCallback = callbacks.onLabelsChanged;
                        if (providerCallback == null) {
                            reader.skipValue();
                        } else {
                            HashMap map = new HashMap<>();
                            SynchronizedLazyImpl lazyValue = JsonUtils.TRUTHY_VALUES;
                            // Each field of the provider object that names a header attribute gives that attribute.
                            JsonUtils.forEachField(reader, key -> {
                                try {
                                    // Keys are resolved through the parser's localisation first. A
                                    // resolved name that is no TvgKeys attribute has its value
                                    // skipped, while an attribute keeps its string value, the last
                                    // one winning on repeats.
                                    String field = LocalizedParser.resolveLocalized((String) key, reader);
                                    TvgKeys.Attribute attribute = field != null ? TvgKeys.Attribute.forName(field) : null;
                                    if (attribute != null) {
                                        map.put(attribute, JsonUtils.readStringValue(reader, field, parser.localeSet));
                                    } else if (field != null) {
                                        reader.skipValue();
                                    }
                                    return UnitObject.instance;
                                } catch (Throwable e) {
                                    throw rethrow(e);
                                }
                            });
                            providerCallback.invoke(map);
                        }
                    } else {
                        reader.skipValue();
                        SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    }
                    return UnitObject.instance;
                }
                case 1: {
                    Counter holder = (Counter) this.context;
                    PlaybackSync.Session session = (PlaybackSync.Session) this.payload;
                    PlaybackEvent event = (PlaybackEvent) arg;
                    int value = holder.value;
                    AtomicInteger generation = session.generation;
                    // The event itself is not used; the counter only takes the session's current
                    // generation whenever it differs.
                    if (value != generation.get()) {
                        holder.value = generation.get();
                    }
                    return UnitObject.instance;
                }
                case 2: {
                    VodSeekBar bar = (VodSeekBar) this.context;
                    PlayerHud hud = (PlayerHud) this.payload;
                    float floatValue = (Float) arg;
                    Set<Integer> keyCodes = PlayerHud.keyCodes;
                    // The float argument is formatted by the HUD's formatPosition and shown as the
                    // seek bar's bubble.
                    bar.setBubble(hud.formatPosition(floatValue));
                    return UnitObject.instance;
                }
                case 3: {
                    StreamRequest request = (StreamRequest) this.context;
                    String source = (String) this.payload;
                    String link = (String) arg;
                    ResolverState state = LinkResolver.state;
                    Uri uri = Uri.parse(((LinkResolver.Helper) null).resolve(link, false));
                    HashMap<StreamRequest.Param, String> params = request.params;
                    // PATH_PREFIX gets the source text before a decoded delimiter, trimmed.
                    // QUERY_VALUE gets one query parameter of the resolved link, which is null
                    // when the link lacks that parameter.
                    params.put(StreamRequest.Param.PATH_PREFIX, StringUtils.trim(StringUtils.beforeDelimiter(source, LinkStrings.decode(0))).toString());
                    params.put(StreamRequest.Param.QUERY_VALUE, uri.getQueryParameter(QueryStrings.decode(4)));
                    return UnitObject.instance;
                }
                case 4: {
                    FocusGrid.Navigator navigator = (FocusGrid.Navigator) this.context;
                    boolean mirrored = navigator.mirrored;
                    FocusGrid grid = (FocusGrid) this.payload;
                    int direction = (Integer) arg;
                    // Only left and up are handled. Left leaves the grid when mirrored or when the
                    // navigator cannot move. Up focuses the next target found in the grid when not
                    // mirrored or when the navigator cannot move, and does nothing if none is
                    // found. Every direction returns TRUE.
                    if (direction != View.FOCUS_LEFT) {
                        if (direction == View.FOCUS_UP && (!mirrored || !navigator.canMove())) {
                            FocusTarget target = FocusHelper.findNext(grid);
                            if (target != null) {
                                target.takeFocus();
                            }
                        }
                    } else if (mirrored || !navigator.canMove()) {
                        FocusHelper.leave(grid);
                    }
                    return Boolean.TRUE;
                }
                default: {
                    JsonReader reader = (JsonReader) this.payload;
                    JsonTarget target = (JsonTarget) this.context;
                    // Only the field whose name equals the decoded key is walked item by item; all
                    // other fields are skipped.
                    if (Objects2.areEqual((String) arg, JsonKeys2.decode(4))) {
                        SynchronizedLazyImpl lazyValue = JsonUtils.TRUTHY_VALUES;
                        JsonUtils.forEachArrayItem(reader, new ArrayItemFunction(reader, 16, target));
                    } else {
                        reader.skipValue();
                    }
                    return UnitObject.instance;
                }
            }
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Throws the given Throwable as it is. The unchecked generic cast lets callers rethrow checked
     * exceptions without declaring or wrapping them, and the return type only lets call sites
     * write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}

/*
 * One Function1 with two behaviours, selected by mode, which the chosen constructor fixes. Mode 0
 * handles one JSON object key per call, reading that key's value from the held JsonReader into the
 * Channel, the PlaylistSource and the FlagHolder. Mode 1 caches a loaded ListItem for the channel
 * and posts a ChannelLoadTask to the main-thread Handler. The four Object fields hold different
 * types in each mode and are cast back in invoke, so each constructor's assignments must match the
 * casts in its branch. Both branches return UnitObject.instance, and any Throwable is rethrown
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.os.Handler;
import android.util.JsonReader;
import android.util.LruCache;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.ui.views.ListWDesc;

public final class ChannelJsonLambda implements Function1 {
    public final int mode;
    public final Object reader;
    public final Object holder;
    public final Object state;
    public final Channel channel;
    public final Object extra;

    /**
     * Mode 0 constructor. The result is invoked once per key while walking a JSON object, and the
     * reader must sit at that key's value.
     */
    public ChannelJsonLambda(JsonReader jsonReader, FlagHolder flagHolder, PlaylistSource parser, Channel channel, HashMap hashMap) {
        this.mode = 0;
        this.reader = jsonReader;
        this.holder = flagHolder;
        this.state = parser;
        this.channel = channel;
        this.extra = hashMap;
    }

    /**
     * Mode 1 constructor: the presenter goes in reader, the task in holder, the callbacks in state
     * and the options in extra.
     */
    public ChannelJsonLambda(Channel channel, ChannelPresenter channelPresenter, ConditionalTask conditionalTask, ChannelPresenter.Callbacks callbacks, ChannelPresenter.Options options) {
        this.mode = 1;
        this.channel = channel;
        this.reader = channelPresenter;
        this.holder = conditionalTask;
        this.state = callbacks;
        this.extra = options;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // Only 0 and 1 are ever set, and any value other than 0 runs the mode 1 branch.
            switch (this.mode) {
                case 0: {
                    JsonReader jsonReader = (JsonReader) this.reader;
                    FlagHolder flagHolder = (FlagHolder) this.holder;
                    PlaylistSource playlistSource = (PlaylistSource) this.state;
                    HashMap map = (HashMap) this.extra;
                    String key = (String) obj;
                    int hashCode = key.hashCode();
                    Channel channel = this.channel;
                    // The hash code picks a candidate key and equals confirms it. Every branch
                    // either reads the value or skips it, so the reader stays aligned on the next
                    // key whatever the key was.
                    switch (hashCode) {
                        case -1684475468:
                            if (key.equals(ArchiveKeyStrings.decode(0))) {
                                int days = jsonReader.nextInt();
                                Integer positiveDays = Integer.valueOf(days);
                                // Zero or negative day counts are treated as absent and change
                                // nothing.
                                if (days <= 0) {
                                    positiveDays = null;
                                }
                                if (positiveDays != null) {
                                    int dayCount = positiveDays.intValue();
                                    playlistSource.enabled = true;
                                    Double stored = playlistSource.timeShiftDays;
                                    double current = stored != null ? stored.doubleValue() : 0.0;
                                    // Keeps the largest value seen: 3 days stores 72.0 unless an
                                    // earlier value was larger.
                                    playlistSource.timeShiftDays = Double.valueOf(Math.max(current, dayCount * 24.0d));
                                    channel.lastWatched = AppUtils.daysToMillis(dayCount);
                                }
                            } else {
                                jsonReader.skipValue();
                            }
                            break;
                        case -748101438:
                            if (key.equals(ShiftKeyStrings.decode(4))) {
                                // Only the value 1 counts; any other integer is consumed and
                                // ignored.
                                if (jsonReader.nextInt() == 1) {
                                    playlistSource.enabled = true;
                                    channel.favorite = true;
                                    // The first label of CatchupType.Shift is stored as an
                                    // attribute under an empty name.
                                    channel.setAttribute("", CatchupType.Shift.labels.get(0));
                                }
                            } else {
                                jsonReader.skipValue();
                            }
                            break;
                        case -475670498:
                            if (key.equals(ChannelKeyStrings.decode(0))) {
                                channel.logo = jsonReader.nextString();
                            } else {
                                jsonReader.skipValue();
                            }
                            break;
                        case 50511102:
                            if (key.equals(GroupKeyStrings.decode(3))) {
                                String string = jsonReader.nextString();
                                // The group is looked up through a one-entry attribute map, and
                                // the constructor's HashMap is passed along on every call.
                                Map keys = Collections.singletonMap(M3uEntry.Attr.GROUP_TITLE, string);
                                channel.category = BaseProvider.getOrCreateGroup(keys, map);
                            } else {
                                jsonReader.skipValue();
                            }
                            break;
                        case 3327403:
                            if (key.equals(EpgSourceKeyStrings.decode(0))) {
                                channel.epgSource = jsonReader.nextString();
                            } else {
                                jsonReader.skipValue();
                            }
                            break;
                        case 3373707:
                            if (key.equals(NameKeyStrings.decode(1))) {
                                String string2 = jsonReader.nextString();
                                // The same string becomes both the channel name and its tag.
                                channel.setName(null, string2);
                                channel.tag = string2;
                            } else {
                                jsonReader.skipValue();
                            }
                            break;
                        case 92902992:
                            if (key.equals(EpgIdKeyStrings.decode(2))) {
                                channel.epgId = jsonReader.nextString();
                            } else {
                                jsonReader.skipValue();
                            }
                            break;
                        case 100490289:
                            if (key.equals(ChannelKeyStrings.decode(1))) {
                                SynchronizedLazyImpl lazy = JsonUtils.TRUTHY_VALUES;
                                // This key stores the inverse of the parsed boolean, while the key
                                // in the next case stores it as read. Both write the same
                                // FlagHolder, so whichever comes last in the object wins.
                                flagHolder.value = !JsonUtils.readBoolean(jsonReader);
                            } else {
                                jsonReader.skipValue();
                            }
                            break;
                        case 100490630:
                            if (key.equals(FlagKeyStrings.decode(1))) {
                                SynchronizedLazyImpl other = JsonUtils.TRUTHY_VALUES;
                                flagHolder.value = JsonUtils.readBoolean(jsonReader);
                            } else {
                                jsonReader.skipValue();
                            }
                            break;
                        case 116079:
                            if (key.equals(IgnoredKeyStrings.decode(4))) {
                                // The string is read only to consume it.
                                jsonReader.nextString();
                            } else {
                                jsonReader.skipValue();
                            }
                            break;
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                    return UnitObject.instance;
                }
                default: {
                    ChannelPresenter channelPresenter = (ChannelPresenter) this.reader;
                    ConditionalTask conditionalTask = (ConditionalTask) this.holder;
                    ChannelPresenter.Callbacks callbacks = (ChannelPresenter.Callbacks) this.state;
                    ChannelPresenter.Options options = (ChannelPresenter.Options) this.extra;
                    ListItem item = (ListItem) obj;
                    LruCache cache = ChannelPresenter.CACHE;
                    Channel channel2 = this.channel;
                    String key2 = channel2.channelKey;
                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    long currentTimeMillis = System.currentTimeMillis();
                    // Cache entries expire retryDelay milliseconds after the current time.
                    Long expiresAt = Long.valueOf(currentTimeMillis + TaskUtils.retryDelay);
                    // The entry is keyed by channelKey, so a later load for the same channel
                    // replaces this one.
                    cache.put(key2, new KotlinPair(expiresAt, item));
                    WeakReference weakReference = null;
                    ListWDesc description = channelPresenter.listView;
                    Integer num = -1;
                    // delay is always -1 here, so the task is posted without delay.
                    long delay = num.intValue();
                    if (description != null) {
                        // The weak reference lets the list view be collected while the task waits;
                        // when there is no view, the task gets null.
                        weakReference = new WeakReference(description);
                    }
                    ChannelLoadTask command = new ChannelLoadTask(weakReference, conditionalTask, callbacks, item, options, channel2);
                    if (delay <= 0) {
                        Object value2 = TaskUtils.mainHandler.getValue();
                        ((Handler) value2).post(command);
                    } else {
                        Object value3 = TaskUtils.mainHandler.getValue();
                        ((Handler) value3).postDelayed(command, delay);
                    }
                    return UnitObject.instance;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as those from JsonReader) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

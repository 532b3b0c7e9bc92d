/*
 * Packs many small deferred callbacks into one class: kind picks the behaviour, and second and
 * third hold the two values captured when the task was built. invoke(Object) serves kinds 0 to 8
 * as a one-argument callback. Depending on the kind, its argument is a flag, a decoder, a JSON
 * key, a string, an OkHttp builder or a tile key. invoke() serves kinds 4, 15 and 16 as a
 * no-argument action. Work that touches views is posted to TaskUtils.mainHandler rather than done
 * inline, and each handled branch returns UnitObject.instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;

import java.util.ArrayList;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DeferredTask implements Function1, Action, UnaryFunction {
    /**
     * Selects the branch in both invoke methods; in invoke(Object), any value other than 0 to 7
     * falls to the category-reading default branch.
     */
    public final int kind;
    public final Object second;
    public final Object third;

    public DeferredTask(Object obj, int i, Object obj2) {
        this.kind = i;
        this.second = obj;
        this.third = obj2;
    }

    /**
     * Builds the kind-8 task for reading category JSON; the string argument is not stored.
     */
    public DeferredTask(VodApiClient.CategoryRequest categoryRequest, JsonReader jsonReader, String str) {
        this.kind = 8;
        this.second = categoryRequest;
        this.third = jsonReader;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Object countValue;
        UnitObject unitObject = UnitObject.instance;
        // Any throwable, including checked ones from JsonReader, is rethrown unchanged through
        // rethrowUnchecked instead of being wrapped.
        try {
            switch (this.kind) {
                case 0:
                    SettingsScreen2 settingsScreen2 = (SettingsScreen2) this.second;
                    String str = (String) this.third;
                    boolean zBooleanValue = ((Boolean) obj).booleanValue();
                    SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                    // A delay of -1 is not above zero, so the password check is posted at once
                    // with post rather than postDelayed.
                    long jLongValue = Integer.valueOf(-1).longValue();
                    Runnable passwordCheckTask = new PasswordCheckTask(zBooleanValue, settingsScreen2, str);
                    if (jLongValue <= 0) {
                        TaskUtils.mainHandler.getValue().post(passwordCheckTask);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(passwordCheckTask, jLongValue);
                    }
                    return unitObject;
                case 1:
                    CacheStore.CacheSpec cacheSpec = (CacheStore.CacheSpec) this.second;
                    ArrayList arrayList = (ArrayList) this.third;
                    MessageUnpacker messageInput = (MessageUnpacker) obj;
                    // The type byte is read before the count and is passed unchanged to the reader
                    // for every element.
                    byte typeByte = messageInput.unpacker.readByte();
                    CacheUnpacker unpacker = messageInput.unpacker;
                    // A nil count is treated as zero, and any count of zero or less reads nothing.
                    // For example, an array header of 3 calls cacheSpec.reader three times and
                    // appends each result to the list held in third.
                    if (unpacker.peekType() == org.msgpack.core.MessageFormat.NIL) {
                        unpacker.readNil();
                        countValue = 0;
                    } else {
                        countValue = Integer.valueOf(unpacker.readArrayHeader());
                    }
                    Integer num = (Integer) countValue;
                    Integer num2 = num;
                    if (num.intValue() <= 0) {
                        num2 = null;
                    }
                    if (num2 != null) {
                        int iIntValue = num2.intValue();
                        for (int i = 0; i < iIntValue; i++) {
                            Function2 function2 = cacheSpec.reader;
                            if (function2 == null) {
                                function2 = null;
                            }
                            arrayList.add(function2.invoke(messageInput, Byte.valueOf(typeByte)));
                        }
                    }
                    return unitObject;
                case 2:
                    JsonReader jsonReader = (JsonReader) this.second;
                    JSONObject jSONObject = (JSONObject) this.third;
                    String str2 = (String) obj;
                    // The peeked token picks the reader: booleans stay booleans, every number
                    // becomes a double (5 is stored as 5.0), arrays are collected into a JSONArray
                    // through JsonUtils.readList, and any other token is read with nextString.
                    JsonToken jsonTokenPeek = jsonReader.peek();
                    if (jsonTokenPeek == JsonToken.BOOLEAN) {
                        jSONObject.put(str2, jsonReader.nextBoolean());
                    } else if (jsonTokenPeek == JsonToken.NUMBER) {
                        jSONObject.put(str2, jsonReader.nextDouble());
                    } else if (jsonTokenPeek == JsonToken.BEGIN_ARRAY) {
                        JSONArray jSONArray = new JSONArray();
                        SynchronizedLazyImpl truthyValues = JsonUtils.TRUTHY_VALUES;
                        JsonUtils.readList(jsonReader, new ReaderCallback(jsonReader, 6, jSONArray));
                        jSONObject.put(str2, jSONArray);
                    } else {
                        jSONObject.put(str2, jsonReader.nextString());
                    }
                    return unitObject;
                case 3:
                    ActivityBinding activityBinding = (ActivityBinding) this.second;
                    ContinuationAdapter continuationAdapter = (ContinuationAdapter) this.third;
                    String str3 = (String) obj;
                    // Builds a provider entry from the binding's helper config, generates its name
                    // and creates its handler through the config's factory. The handler is linked
                    // back to the entry before the entry is enabled, and the rest of the work goes
                    // to DeferredCall3 with kind 3 through TaskUtils.schedule2.
                    ProviderConfig providerConfig = activityBinding.helper;
                    ProviderRegistry.ProviderEntry providerEntry = new ProviderRegistry.ProviderEntry(providerConfig.displayName, providerConfig.getLabel(), providerConfig);
                    providerEntry.name = ContentHelper.generateId(providerEntry, null, null, 14);
                    BaseProvider baseProvider = providerConfig.factory.invoke(providerEntry);
                    providerEntry.handler = baseProvider;
                    if (baseProvider == null) {
                        baseProvider = null;
                    }
                    baseProvider.settings = providerEntry;
                    providerEntry.enabled = true;
                    SynchronizedLazyImpl lazyValue22 = TaskUtils.mainHandler;
                    TaskUtils.schedule2(new DeferredCall3(providerEntry, str3, activityBinding, continuationAdapter, 3));
                    return unitObject;
                case 4:
                    ItemEditor itemEditor = (ItemEditor) this.second;
                    Map map = (Map) this.third;
                    // When trimToNull returns null, the add-item menu is shown again instead of
                    // fetching; otherwise, because 500 is above zero, the fetch runs 500 ms later
                    // on the main handler.
                    String strTrimToNull = AppUtils.trimToNull((String) obj);
                    if (strTrimToNull == null) {
                        itemEditor.showAddItemMenu();
                        return unitObject;
                    }
                    SynchronizedLazyImpl lazyValue23 = TaskUtils.mainHandler;
                    long jLongValue2 = Integer.valueOf(500).longValue();
                    Runnable fetchTask = new FetchTask(itemEditor, strTrimToNull, map);
                    if (jLongValue2 <= 0) {
                        TaskUtils.mainHandler.getValue().post(fetchTask);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(fetchTask, jLongValue2);
                    }
                    return unitObject;
                case 5:
                    // Installs the context's socket factory on the OkHttp builder, with the
                    // TrustAllManager held in third as its trust manager.
                    SSLContext sSLContext = (SSLContext) this.second;
                    ((okhttp3.OkHttpClient.Builder) obj).sslSocketFactory(sSLContext.getSocketFactory(), (TrustAllManager) this.third);
                    return unitObject;
                case 6:
                    // Only the title key is read, trimmed, into the tag; every other value is
                    // skipped so the reader stays positioned on the next key.
                    if (Objects2.areEqual((String) obj, "title")) {
                        ((MediaLibraryLoader.Tag) this.second).value = StringUtils.trim(((JsonReader) this.third).nextString()).toString();
                    } else {
                        ((JsonReader) this.third).skipValue();
                    }
                    return unitObject;
                case 7:
                    VodHomeScreen.RowState rowState = (VodHomeScreen.RowState) this.second;
                    VodHomeScreen vodHomeScreen = (VodHomeScreen) this.third;
                    VodHomeScreen.TileKey tileKey = (VodHomeScreen.TileKey) obj;
                    // The tile is selected only while the row's RecyclerView has focus; otherwise
                    // the call does nothing.
                    DpadListController<?> dpadListController = rowState.tileController;
                    if (dpadListController == null) {
                        dpadListController = null;
                    }
                    if (dpadListController.recyclerView.hasFocus()) {
                        vodHomeScreen.selectTile(tileKey, false);
                        return unitObject;
                    }
                    return unitObject;
                default:
                    VodApiClient.CategoryRequest categoryRequest = (VodApiClient.CategoryRequest) this.second;
                    JsonReader jsonReader2 = (JsonReader) this.third;
                    String str4 = (String) obj;
                    // Each listed key stores one string, read with JsonUtils.readStringValue, into
                    // the request field named on its line. xui is read as a boolean and its value
                    // dropped, and unknown keys are skipped so the reader stays aligned.
                    switch (str4) {
                        case "xui":
                            SynchronizedLazyImpl lazyValue24 = JsonUtils.TRUTHY_VALUES;
                            JsonUtils.readBoolean(jsonReader2);
                            return unitObject;
                        case "url":
                            SynchronizedLazyImpl lazyValue25 = JsonUtils.TRUTHY_VALUES;
                            categoryRequest.logo = JsonUtils.readStringValue(jsonReader2, null, null);
                            return unitObject;
                        case "server_protocol":
                            SynchronizedLazyImpl lazyValue26 = JsonUtils.TRUTHY_VALUES;
                            categoryRequest.imageUrl = JsonUtils.readStringValue(jsonReader2, null, null);
                            return unitObject;
                        case "https_port":
                            SynchronizedLazyImpl lazyValue27 = JsonUtils.TRUTHY_VALUES;
                            categoryRequest.path = JsonUtils.readStringValue(jsonReader2, null, null);
                            return unitObject;
                        case "port":
                            SynchronizedLazyImpl lazyValue28 = JsonUtils.TRUTHY_VALUES;
                            categoryRequest.epgId = JsonUtils.readStringValue(jsonReader2, null, null);
                            return unitObject;
                        case "timezone":
                            SynchronizedLazyImpl lazyValue29 = JsonUtils.TRUTHY_VALUES;
                            categoryRequest.description = JsonUtils.readStringValue(jsonReader2, null, null);
                            return unitObject;
                        default:
                            jsonReader2.skipValue();
                            return unitObject;
                    }
            }
        } catch (Throwable th) {
            // The helper always throws; the throw keyword here only lets the compiler see that the
            // branch ends.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The VOD player's background follow-ups, run by AppServices.dispatch. 15: the saved position
     * of the item (second) is read off the main thread; past 30 s, and while the player still
     * plays that item, it seeks there one second early, as the error retry (PlaybackErrorRunnable)
     * and the recording branch of loadMedia do. 16: the music stream's level is read from the
     * AudioManager (second) and set on the player views' (third) volume bar on the main thread.
     * 4: LiveChannelAdapter.load (second), with its progress holder (third): the shown channels,
     * each with the programme it shows now (statusByItem), the programme that started last first
     * (ProgramOrderComparator), listed on the main thread (JustStartedNotifier).
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 4: {
                LiveChannelAdapter adapter = (LiveChannelAdapter) this.second;
                java.util.HashMap<Channel, ListItem> statuses = new java.util.HashMap<>();
                // indexes records each channel's place in the shown list, taken from the map's
                // size before insertion, so the first channel gets 0 and the next gets 1. The
                // comparator receives it together with the guide items.
                java.util.HashMap<Channel, Integer> indexes = new java.util.HashMap<>();
                java.util.List<Channel> channels = Analytics.channelListManager.getShownChannels();
                for (Channel channel : channels) {
                    statuses.put(channel, ChannelListManager.createGuideItem(Analytics.channelManager, channel, false, 0L, 6));
                    indexes.put(channel, indexes.size());
                }
                channels.sort(new LiveChannelAdapter.ProgramOrderComparator(statuses, indexes));
                // The map is set on the adapter and the holder released before the sorted list is
                // posted to the main thread.
                adapter.statusByItem = statuses;
                ((ResultHolder) this.third).release();
                TaskUtils.mainHandler.getValue().post(new LiveChannelAdapter.JustStartedNotifier(adapter, channels));
                return UnitObject.instance;
            }
            case 15: {
                VodItem item = (VodItem) this.second;
                studio.daldefen.ottnavigator.VodPlayer player = (studio.daldefen.ottnavigator.VodPlayer) this.third;
                int savedSeconds = ProgressStore.INSTANCE.getSavedSeconds(item);
                if (savedSeconds > 30) {
                    TaskUtils.mainHandler.getValue().post(() -> {
                        // The identity check drops the seek if the player has been cleared or has
                        // moved on to another item while the position was being read.
                        if (player.state != null && player.state.item == item) {
                            player.lastLoadTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                            // Example: savedSeconds of 45 sets savedPosition to 44000 ms.
                            player.savedPosition = (savedSeconds - 1) * 1000L;
                            new studio.daldefen.ottnavigator.ProgressUpdateRunnable(player, savedSeconds).run();
                        }
                    });
                }
                return UnitObject.instance;
            }
            case 16: {
                android.media.AudioManager audio = (android.media.AudioManager) this.second;
                studio.daldefen.ottnavigator.VodPlayer.PlayerViews views = (studio.daldefen.ottnavigator.VodPlayer.PlayerViews) this.third;
                int level = audio.getStreamVolume(3);
                // The level is read on the calling thread; only the progress update is posted to
                // the main thread.
                TaskUtils.mainHandler.getValue().post(() -> views.volumeBar.setProgress(level));
                return UnitObject.instance;
            }
            default:
                // Kinds that exist only in the one-argument form, and unknown kinds, fail here
                // with the kind in the message.
                throw new IllegalArgumentException("DeferredTask kind " + this.kind);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

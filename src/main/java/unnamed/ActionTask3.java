/*
 * Bundles many small callbacks into one class: the constructor captures two objects and a type
 * code, and invoke casts those objects and its single argument according to that code and runs the
 * matching branch. The branches cover favorite folder edits, streaming JSON into collectors or a
 * JSONObject, sorting cached channel entries into lists, delayed player posts, option checkmarks,
 * recording updates, D-pad focus handling, title and id set updates, and binary writing of item
 * lists. Every branch returns a value, UnitObject.instance when there is nothing to report, and
 * any throwable leaves invoke unchecked.
 */
package unnamed;

import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.View;

import java.io.Reader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import studio.daldefen.ottnavigator.recording.Recording;

public final class ActionTask3 implements Action1, KtFunction1 {
    /**
     * Selects the branch in invoke; any value from 12 upward falls through to the default
     * serialization branch.
     */
    public final int type;
    /**
     * The meaning and runtime type of first and second depend entirely on type, and a mismatch
     * fails with a ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;

    public ActionTask3(Object obj, int type, Object obj2) {
        this.type = type;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Object obj2;
            switch (this.type) {
                case 0:
                    AddFavoritesFragment addFavoritesFragment = (AddFavoritesFragment) this.first;
                    Action action0 = (Action) this.second;
                    // The argument becomes the channel's folder, and trimToNull means a blank name
                    // is stored as null. Afterwards the channel list is refreshed, the current
                    // selection is cleared, and the optional callback runs last.
                    ChannelMeta cs = addFavoritesFragment.resolve();
                    cs.folder = AppUtils.trimToNull((String) obj);
                    UnitObject unit = UnitObject.instance;
                    Analytics.channels.refresh();
                    Analytics.selection.current = null;
                    if (action0 != null) {
                        action0.invoke();
                    }
                    return unit;
                case 1:
                    FieldParser parser = (FieldParser) this.first;
                    String str = (String) this.second;
                    SynchronizedLazyImpl<List<String>> truthyValues = JsonUtils.TRUTHY_VALUES;
                    // The lenient reader wraps the supplied Reader, and each top-level field is
                    // handed to a JsonFieldCollector built with the same reader, parser and
                    // string.
                    JsonReader reader = JsonUtils.createLenientReader((Reader) obj);
                    try {
                        JsonUtils.forEachField(reader, new JsonFieldCollector(reader, parser, str));
                        obj2 = UnitObject.instance;
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeWithSuppressed(reader, th);
                        }
                    }
                    reader.close();
                    return obj2;
                case 2:
                    JsonReader jsonReader = (JsonReader) this.first;
                    JSONObject jSONObject = (JSONObject) this.second;
                    String str2 = (String) obj;
                    // The value is stored according to the next token: booleans stay boolean and
                    // every number becomes a double, so 3 is stored as 3.0. Any other token is
                    // read with nextString.
                    JsonToken peek = jsonReader.peek();
                    if (peek == JsonToken.BOOLEAN) {
                        jSONObject.put(str2, jsonReader.nextBoolean());
                    } else if (peek == JsonToken.NUMBER) {
                        jSONObject.put(str2, jsonReader.nextDouble());
                    } else {
                        jSONObject.put(str2, jsonReader.nextString());
                    }
                    return UnitObject.instance;
                case 3:
                    ArrayList arrayList = (ArrayList) this.first;
                    ArrayList arrayList2 = (ArrayList) this.second;
                    ThreadSafeCache.Entry entry = (ThreadSafeCache.Entry) obj;
                    Object value = entry.value;
                    Object key = entry.key;
                    ChannelData channelData = (ChannelData) value;
                    // A key can land in both lists. A count of null is treated as 0, so only
                    // counts of 3 or more reach the second list; for example, a count of 2 is
                    // skipped and 3 is added.
                    if (channelData.getFavorite().equals(Boolean.TRUE)) {
                        arrayList.add(key);
                    }
                    Integer count = channelData.getCount();
                    int countValue = count != null ? count.intValue() : 0;
                    if (countValue >= 3) {
                        arrayList2.add(key);
                    }
                    return UnitObject.instance;
                case 4:
                    PlayerController0 controller = (PlayerController0) this.first;
                    ChannelInfo3 channelInfo3 = (ChannelInfo3) this.second;
                    String str3 = (String) obj;
                    // The task is posted only while the argument still matches the controller's
                    // selected key. With delay fixed at 50 it always goes through postDelayed, so
                    // the task runs on the main handler 50 ms later. The returned boolean re-reads
                    // selectedKey, which reports whether the match held.
                    if (Objects2.areEqual(str3, controller.selectedKey)) {
                        SynchronizedLazyImpl<Handler> mainHandler = TaskUtils.mainHandler;
                        long delay = 50;
                        PostTask postTask = new PostTask(controller, channelInfo3);
                        if (delay <= 0L) {
                            TaskUtils.mainHandler.getValue().post(postTask);
                        } else {
                            TaskUtils.mainHandler.getValue().postDelayed(postTask, delay);
                        }
                    }
                    return Objects2.areEqual(str3, controller.selectedKey);
                case 5:
                    HashSet hashSet = (HashSet) this.first;
                    ProviderRegistry.ProviderEntry providerEntry = (ProviderRegistry.ProviderEntry) this.second;
                    ((OptionSheet.Item) obj).setChecked(hashSet.contains(providerEntry.id));
                    return UnitObject.instance;
                case 6:
                    String str4 = (String) this.first;
                    String str5 = (String) this.second;
                    Recording recording = (Recording) obj;
                    // Returns a new Recording marked UPDATED, carrying the two captured strings
                    // and the current wall-clock time. The integer and long masks at the end pick
                    // which copy arguments are applied and which keep the recording's existing
                    // values.
                    return Recording.copy(recording, Recording.RecordingState.UPDATED, str4, str5, null, null, null, 0, 0L, 0L, 0L, 0, 0L, System.currentTimeMillis(), null, 0, 0L, false, null, false, null, null, -33611777, 15);
                case 7:
                    PlaylistLoader.LoadTask loadTask = (PlaylistLoader.LoadTask) this.first;
                    PlaylistLoader playlistLoader = (PlaylistLoader) this.second;
                    int direction = ((Integer) obj).intValue();
                    // Left is handled by the loader's onLeft callback, and a missing callback
                    // counts as not handled. Up first tries the previous item and then the header.
                    // Every other direction returns false.
                    if (direction != View.FOCUS_LEFT) {
                        if (direction != View.FOCUS_UP) {
                            return Boolean.FALSE;
                        }
                        return Boolean.valueOf(loadTask.focusPrevious() || loadTask.header.requestFocus());
                    }
                    Action<Boolean> action = playlistLoader.onLeft;
                    return Boolean.valueOf((action == null || !action.invoke().booleanValue()) ? false : true);
                case 8:
                    JsonReader jsonReader2 = (JsonReader) this.first;
                    JsonTarget target = (JsonTarget) this.second;
                    // Only the field whose name matches KeyTable.decode(2) is walked, field by
                    // field, into DispatchFunction3. Every other field's value is skipped so that
                    // the reader stays positioned at the next name.
                    if (Objects2.areEqual((String) obj, KeyTable.decode(2))) {
                        SynchronizedLazyImpl<List<String>> truthyValues2 = JsonUtils.TRUTHY_VALUES;
                        JsonUtils.forEachField(jsonReader2, new DispatchFunction3(jsonReader2, target));
                    } else {
                        jsonReader2.skipValue();
                    }
                    return UnitObject.instance;
                case 9:
                    RecyclerOwner.CatalogViews catalogViews = (RecyclerOwner.CatalogViews) this.first;
                    View view = catalogViews.filterChip;
                    RecyclerOwner recyclerOwner = (RecyclerOwner) this.second;
                    int keyDirection = ((Integer) obj).intValue();
                    boolean z = catalogViews.chipMode;
                    View view2 = catalogViews.nextView;
                    // In chip mode the forward key is down, otherwise it is right, and back is
                    // always left. So in chip mode a right press matches none of the cases and is
                    // still consumed.
                    KotlinPair pair2 = new KotlinPair(z ? View.FOCUS_DOWN : View.FOCUS_RIGHT, View.FOCUS_LEFT);
                    int forwardDirection = ((Number) pair2.first).intValue();
                    int backDirection = ((Number) pair2.second).intValue();
                    if (keyDirection == forwardDirection) {
                        // Forward goes to the filter chip only in chip mode, when the chip is
                        // visible, not placed inside the action row, and accepts focus. In every
                        // other case focus goes to the tiles.
                        if (!z || view.getVisibility() != View.VISIBLE || view.getParent() == catalogViews.actionRow || !view.requestFocus()) {
                            catalogViews.focusTiles();
                        }
                    } else if (keyDirection == backDirection) {
                        UriCryptoHelper.hideActivityOverlay(recyclerOwner);
                    } else if (keyDirection == View.FOCUS_UP) {
                        // When the view is expanded or in chip mode, up consults the wrapped
                        // PlayerControls, and only when none is found does focus move to the
                        // action row. Otherwise focus goes to nextView if it is visible.
                        if (catalogViews.expanded || z) {
                            RecyclerOwner recyclerOwner2 = recyclerOwner;
                            List<KotlinPair<String, Integer>> list = RecyclerOwner.SORT_OPTIONS;
                            PlayerControls playerControls = UriCryptoHelper.getWrappedContext(recyclerOwner2);
                            if (playerControls != null) {
                                playerControls.isReady();
                            } else {
                                catalogViews.focusActionRow();
                            }
                        } else if (view2.getVisibility() == View.VISIBLE) {
                            view2.requestFocus();
                        }
                    }
                    // Always reports the key as handled, including for directions that none of the
                    // cases match.
                    return Boolean.TRUE;
                case 10:
                    Holder holder = (Holder) this.first;
                    MediaLibraryLoader mediaLibraryLoader = (MediaLibraryLoader) this.second;
                    SynchronizedLazyImpl<List<String>> truthyValues3 = JsonUtils.TRUTHY_VALUES;
                    // This branch reads the stream the same way as type 1, but each field goes to
                    // a StreamJsonHandler with mode 2, and the reader is closed on both the
                    // success and the failure path.
                    JsonReader reader2 = JsonUtils.createLenientReader((Reader) obj);
                    try {
                        JsonUtils.forEachField(reader2, new StreamJsonHandler(holder, mediaLibraryLoader, reader2, 2));
                        obj2 = UnitObject.instance;
                    } catch (Throwable th2) {
                        try {
                            throw th2;
                        } finally {
                            Closeables.closeWithSuppressed(reader2, th2);
                        }
                    }
                    reader2.close();
                    return obj2;
                case 11:
                    ActivityNavigator activityNavigator = (ActivityNavigator) this.first;
                    VodItem vodItem = (VodItem) this.second;
                    DataStore.Data data = (DataStore.Data) obj;
                    // When no id can be resolved, the item's title is added to both title sets.
                    // When an id resolves, it is added to the id set and the title goes only to
                    // the legacy set. The trailing masks 9 and 10 choose which copy arguments take
                    // effect.
                    String resolvedId = activityNavigator.resolveId(vodItem);
                    return resolvedId == null ? DataStore.Data.copy(data, null, SetFactory.plus(data.titles, vodItem.info.title), SetFactory.plus(data.legacyTitles, vodItem.info.title), 0L, 9) : DataStore.Data.copy(data, SetFactory.plus(data.ids, resolvedId), null, SetFactory.plus(data.legacyTitles, vodItem.info.title), 0L, 10);
                default:
                    Object items = this.first;
                    StringBuilder sb = (StringBuilder) this.second;
                    ProtoWriter protoWriter = (ProtoWriter) obj;
                    // The record starts with the two header bytes and then the item count. Each
                    // item then writes its index, its key, a shared mask and the item body.
                    protoWriter.writeByte((byte) 2);
                    protoWriter.writeByte((byte) 7);
                    ArrayList arrayList3 = (ArrayList) items;
                    protoWriter.writeInt(arrayList3.size());
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        KotlinPair pair22 = (KotlinPair) it.next();
                        int index = ((Number) pair22.first).intValue();
                        VodItem vodItem2 = (VodItem) pair22.second;
                        protoWriter.writeInt(index);
                        protoWriter.writeField(vodItem2.key);
                        // A non-negative index refers to an earlier item to compare against
                        int shared = index >= 0 ? Closeables.diffMask(vodItem2, (VodItem) ((KotlinPair) arrayList3.get(index)).second) : 0;
                        protoWriter.writeInt(shared);
                        Closeables.writeVodItem(protoWriter, vodItem2, sb, shared);
                    }
                    return UnitObject.instance;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

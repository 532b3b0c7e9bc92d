/*
 * Implements a single-argument callback whose `kind` picks one branch of `invoke` and whose
 * `captured` holds the one value that branch needs. Each branch casts the argument to its own type
 * and returns either `UnitObject.INSTANCE` or a computed value: a Boolean, a String or an Integer
 * count. The two typed constructors fix kind 10 and kind 2 and do not store their other argument.
 * Branches share no state beyond the captured object. Every throwable, checked or not, leaves
 * `invoke` unchanged through `sneakyThrow`.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ActionCallback2 implements UnaryFunction {
    /**
     * Selects the branch of `invoke`. Values 0 to 19 have their own case, and any other value
     * falls to the dialog-dismiss branch at the end.
     */
    public final int kind;
    /**
     * The branch's only input besides the call argument. Each branch casts it to its own type, so
     * pairing a kind with the wrong object throws ClassCastException only when `invoke` runs.
     */
    public final Object captured;

    public ActionCallback2(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Builds a kind 10 callback that holds the load task. The loader argument is not kept.
     */
    public ActionCallback2(PlaylistLoader.LoadTask loadTask, PlaylistLoader playlistLoader) {
        this(10, loadTask);
    }

    /**
     * Builds a kind 2 callback that holds the EPG parser. The reader argument is not kept, because
     * case 2 calls ContentTypeReader statically.
     */
    public ActionCallback2(ContentTypeReader contentTypeReader, EpgXmlParser epgXmlParser) {
        this(2, epgXmlParser);
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole switch sits inside one try, so a failure in any branch reaches `sneakyThrow`
        // at the bottom.
        try {
            switch (this.kind) {
                case 0: {
                    StringHandlerAction handler = (StringHandlerAction) this.captured;
                    String it = (String) obj;
                    // A null string skips parsing and reports null to the handler at once.
                    if (it == null) {
                        handler.invoke(null);
                        return UnitObject.INSTANCE;
                    }
                    // The field visitor fills these two holders. The handler sees `result.value`
                    // only if the visitor set `holder.flag`, so input that parses but never sets
                    // the flag also yields null.
                    FlagHolder holder = new FlagHolder();
                    ResultHolder result = new ResultHolder<>();
                    try {
                        JsonReader reader = JsonUtils.createLenientReader(it);
                        try {
                            // If the visitor throws, `closeFinally` closes the reader with the
                            // error attached and the error goes on to the outer catch. On success
                            // the reader is closed just below.
                            JsonUtils.forEachField(reader, new ContinuationAdapter(holder, reader, result, 0));
                        } catch (Throwable e) {
                            kotlin.io.CloseableKt.closeFinally(reader, e);
                            throw e;
                        }
                        reader.close();
                    } catch (Exception e) {
                        // malformed input is only traced, the handler then gets null
                        Logging.trace(1);
                    }
                    handler.invoke(holder.flag ? (String) result.value : null);
                    return UnitObject.INSTANCE;
                }
                case 1: {
                    Activity activity = (Activity) this.captured;
                    String text = (String) obj;
                    ResultHolder scope = new ResultHolder(activity);
                    TaskUtils.execute(new DeferredTask3(4, activity, scope, text));
                    return UnitObject.INSTANCE;
                }
                case 2: {
                    EpgXmlParser epgXmlParser = (EpgXmlParser) this.captured;
                    // The 8192-byte buffer is the layer that compression detection reads. This
                    // same outer stream is the one closed at the end of the branch.
                    BufferedInputStream bufferedInputStream = new BufferedInputStream((InputStream) obj, 8192);
                    int count;
                    try {
                        // Detected code 1 selects gzip and code 2 selects XZ. Any other code reads
                        // the bytes as they are.
                        int compression = ContentTypeReader.detectCompression(bufferedInputStream);
                        InputStream uncompressed;
                        if (compression == 1) {
                            uncompressed = new GZIPInputStream(bufferedInputStream, 8192);
                        } else if (compression == 2) {
                            uncompressed = new org.tukaani.xz.XZInputStream(bufferedInputStream);
                        } else {
                            uncompressed = bufferedInputStream;
                        }
                        // A gzip or XZ decoder is wrapped in a new 8192-byte buffer. The
                        // uncompressed case reuses the existing buffered stream instead of
                        // buffering twice.
                        BufferedInputStream bufferedInputStream2 = uncompressed instanceof BufferedInputStream ? (BufferedInputStream) uncompressed : null;
                        if (bufferedInputStream2 == null) {
                            bufferedInputStream2 = new BufferedInputStream(uncompressed, 8192);
                        }
                        // The charset is detected on the decompressed bytes. The same charset is
                        // then given to both `wrapForCharset` and the InputStreamReader, so the
                        // two agree.
                        Charset charset = ContentTypeReader.detectCharset(bufferedInputStream2);
                        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(epgXmlParser.wrapForCharset(bufferedInputStream2, charset), charset), 8192);
                        try {
                            // The count returned by the parser becomes the callback's result,
                            // boxed as an Integer.
                            count = epgXmlParser.parseXml(bufferedReader);
                        } catch (Throwable th) {
                            kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                            throw th;
                        }
                        // The reader is closed before the outer buffered stream, innermost layer
                        // first.
                        bufferedReader.close();
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(bufferedInputStream, th);
                        throw th;
                    }
                    // This close runs only after the reader has closed cleanly. Any failure has
                    // already closed this stream through `closeFinally` and been rethrown.
                    bufferedInputStream.close();
                    return count;
                }
                case 3: {
                    MainController controller = (MainController) this.captured;
                    controller.refresh();
                    return UnitObject.INSTANCE;
                }
                case 4: {
                    CategoryIndex.Lookup aliases = (CategoryIndex.Lookup) this.captured;
                    String name = (String) obj;
                    // A null lookup keeps the input, so a name with no alias comes back unchanged.
                    String alias = aliases.find(name);
                    return alias != null ? alias : name;
                }
                case 5:
                    // True when the argument is not yet in the builder's selected collection.
                    return !((MultiSelectDialogBuilder) this.captured).selected.contains(obj);
                case 6: {
                    PlayerLayerOverlayView view = (PlayerLayerOverlayView) this.captured;
                    String intent = (String) obj;
                    PlaybackController playbackController = view.player;
                    PlayerActivity activity = playbackController.activity;
                    // An intent that does not parse gives a null event and the result false.
                    // Otherwise the navigation handler decides, using a gravity parsed from the
                    // same intent string.
                    InputEvent2 event = NavIntents.parse(intent);
                    boolean handled = false;
                    if (event != null) {
                        NavigationHandler navigationHandler = activity.navigationHandler;
                        handled = navigationHandler.handle(event, PlayerActivity.parseGravity(intent));
                    }
                    return handled;
                }
                case 7: {
                    AppPanel panel = (AppPanel) this.captured;
                    PlayerEngine playerEngine = panel.controller.activity.engine;
                    // Stops the activity's player engine, passing true.
                    playerEngine.stop(true);
                    return UnitObject.INSTANCE;
                }
                case 8: {
                    SparseIntArray sparseIntArray = (SparseIntArray) this.captured;
                    int number = ((Channel) obj).number;
                    // Counts channels per number: the current count, defaulting to 0, plus one.
                    // Two channels numbered 5 leave entry 5 at 2.
                    sparseIntArray.put(number, sparseIntArray.get(number, 0) + 1);
                    return UnitObject.INSTANCE;
                }
                case 9: {
                    KeyActionTarget target = (KeyActionTarget) this.captured;
                    String key = (String) obj;
                    // Example: if the primary code still equals its default and the secondary code
                    // differs from its default, keys holds {null, secondaryCode} and only the
                    // secondary code can match.
                    String[] keys = new String[2];
                    String firstAction = DialogHelper.primaryCode.getValue();
                    keys[0] = Objects2.areEqual(firstAction, DialogHelper.primaryDefault.getValue()) ? null : firstAction;
                    String secondAction = DialogHelper.secondaryCode.getValue();
                    keys[1] = !Objects2.areEqual(secondAction, DialogHelper.secondaryDefault.getValue()) ? secondAction : null;
                    boolean matched = false;
                    // only keys changed from their defaults are handled here
                    if (ArrayUtils.filterNotNull(keys).contains(key)) {
                        long delay = -1;
                        KeyActionTask task = new KeyActionTask(target);
                        if (delay <= 0L) {
                            // The task is posted to the main handler, so this callback returns
                            // true before the task itself runs.
                            TaskUtils.mainHandler.getValue().post(task);
                        } else {
                            TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                        }
                        matched = true;
                    }
                    return matched;
                }
                case 10: {
                    ShowDescriptionView showDescriptionView = ((PlaylistLoader.LoadTask) this.captured).view;
                    PlaylistLoader.State state = (PlaylistLoader.State) obj;
                    Object value = state.value;
                    // Only a settled state, neither Loading nor Failed, updates the description
                    // view, and only while that view is VISIBLE. A change to Loading is ignored.
                    if (!(value instanceof PlaylistLoader.Loading) && !(value instanceof PlaylistLoader.Failed) && showDescriptionView.getVisibility() == View.VISIBLE) {
                        ShowDescriptionView.scheduleUpdate(showDescriptionView, PlaylistLoader.describe(state.value), null, 14);
                    }
                    return UnitObject.INSTANCE;
                }
                case 11:
                    ((Function1) this.captured).invoke((Reader) obj);
                    return UnitObject.INSTANCE;
                case 12: {
                    JSONObject json = (JSONObject) this.captured;
                    ((OutputStream) obj).write(json.toString().getBytes(TextCharsets.DEFAULT));
                    return UnitObject.INSTANCE;
                }
                case 13: {
                    ViewTreeObserver.OnWindowFocusChangeListener listener = (ViewTreeObserver.OnWindowFocusChangeListener) this.captured;
                    ((ViewTreeObserver) obj).removeOnWindowFocusChangeListener(listener);
                    return UnitObject.INSTANCE;
                }
                case 14: {
                    PlayerFocusHost host = (PlayerFocusHost) this.captured;
                    VodItem next = (VodItem) obj;
                    VodItem vodItem = host.currentItem;
                    boolean same = false;
                    // With no current item the result stays false.
                    if (vodItem != null) {
                        // The `equals` check is reached only when `next.key` is non-null. The same
                        // instance always counts as the same item.
                        if (next != vodItem && (next.key == null || !next.equals(vodItem))) {
                            // different objects still count as the same episode of the same title
                            if (Objects2.areEqual(next.info.title, vodItem.info.title)) {
                                ProgramEntry nextInfo = next.info;
                                ProgramEntry currentInfo = vodItem.info;
                                // Season, episode and part must all match. Same title at season 2
                                // episode 3 matches only if the part values are also equal.
                                if (nextInfo.seasonNumber == currentInfo.seasonNumber && nextInfo.episodeNumber == currentInfo.episodeNumber && nextInfo.part == currentInfo.part) {
                                    same = true;
                                }
                            }
                        } else {
                            same = true;
                        }
                    }
                    return same;
                }
                case 15: {
                    HashSet segmentDurations = (HashSet) this.captured;
                    Integer duration = (Integer) obj;
                    // Membership test on the boxed Integer against the captured set.
                    return segmentDurations.contains(duration);
                }
                case 16:
                    ((VodHomeScreen) this.captured).selectTile((VodHomeScreen.TileKey) obj, false);
                    return UnitObject.INSTANCE;
                case 17: {
                    SortOrderMenu sortOrderMenu = (SortOrderMenu) this.captured;
                    // True when the menu state has no wrapped context.
                    return UriCryptoHelper.getWrappedContext(sortOrderMenu.state) == null;
                }
                case 18: {
                    ArrayList target = (ArrayList) this.captured;
                    MessageUnpacker messageUnpacker = (MessageUnpacker) obj;
                    CacheUnpacker reader2 = messageUnpacker.reader;
                    // Only versions 1 and 2 are read. Any other version returns at once and leaves
                    // the target list untouched.
                    byte version = reader2.readByte();
                    if (version != 1 && version != 2) {
                        return UnitObject.INSTANCE;
                    }
                    byte type = reader2.readByte();
                    // Each of the `count` records holds a parent index, a key, an extra int
                    // (version 2 only) and the item body, read in that order.
                    int count = reader2.readInt();
                    ArrayList<VodItem> items = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        // a negative parent index marks a root item
                        int parentIndex = reader2.readInt();
                        String key = messageUnpacker.readString();
                        int extra = version == 2 ? reader2.readInt() : 0;
                        VodItem vodItem = (VodItem) Closeables.readVodItem(messageUnpacker, type).getSecond();
                        // A parent must appear before its children, because `items.get` only sees
                        // records already read. A parent index at or beyond the current size
                        // throws.
                        if (parentIndex >= 0) {
                            Closeables.linkToParent(vodItem, items.get(parentIndex), extra);
                        }
                        vodItem.key = key;
                        items.add(vodItem);
                        if (parentIndex < 0) {
                            // Only roots go into the captured list. Children are reachable only
                            // through their parent's children list.
                            target.add(vodItem);
                        } else {
                            vodItem.parent = items.get(parentIndex);
                            items.get(parentIndex).children.add(vodItem);
                        }
                    }
                    return UnitObject.INSTANCE;
                }
                case 19: {
                    TagWeightStats stats = (TagWeightStats) this.captured;
                    Map.Entry entry = (Map.Entry) obj;
                    Object label = stats.partLabels.get(entry.getKey());
                    String format = String.format("", Arrays.copyOf(new Object[]{entry.getValue()}, 1));
                    // A key with no entry in `partLabels` gives a null label, which string
                    // concatenation renders as "null=".
                    return label + "=" + format;
                }
                default: {
                    WatchDialog dialog = (WatchDialog) this.captured;
                    LifecycleEvent event = (LifecycleEvent) obj;
                    // Acts only on a STOPPED event while the dialog is showing. It dismisses only
                    // if the owner activity is finishing or changing configuration, otherwise the
                    // dialog stays up.
                    if (event != null && event.kind == LifecycleEvent.STOPPED) {
                        boolean showing = dialog.isShowing();
                        Activity owner = dialog.activity;
                        if (showing) {
                            // A showing dialog whose owner is not a BaseActivity throws
                            // ClassCastException here.
                            Activity activity = (BaseActivity) owner;
                            if (activity.isFinishing() || activity.isChangingConfigurations()) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception ignored) {
                                    // the window may already be gone while the activity goes away
                                }
                            }
                        }
                    }
                    return UnitObject.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // `sneakyThrow` always throws, so this `throw` only satisfies the method's return
            // type.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions of the callbacks without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as it is,
        // whatever its type.
        throw (T) thrown;
    }
}

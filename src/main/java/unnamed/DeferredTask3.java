/*
 * Bundles a case number with three untyped values and, when invoked, runs the work that case
 * number selects, casting each value to the type that case expects. Cases 4, 10 and the default do
 * their main work on the calling thread: an image fetch, a next-item lookup or a child listing.
 * They then post a runnable to TaskUtils' main handler to deliver the result. Other cases open a
 * dialog, dispatch a request with callbacks, read a JSON stream or update an editor directly.
 * Every case returns the unit object except 5 and 9, which return a string.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;
import android.util.JsonToken;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.EditProviderActivity;
import studio.daldefen.ottnavigator.VodPlayer;

public final class DeferredTask3 implements Action {
    /**
     * Values 0 to 10 have their own branch in invoke, and any other value takes the default
     * branch.
     */
    public final int caseId;
    /**
     * The type and meaning of these three fields depend on caseId; a value of the wrong type for
     * its case fails with ClassCastException when invoke casts it.
     */
    public final Object secondArg;
    public final Object firstArg;
    public final Object payload;

    /**
     * Each argument goes to the field with the same name.
     */
    public DeferredTask3(Object firstArg, Object secondArg, Object payload, int caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.payload = payload;
    }

    /**
     * Arguments land in differently named fields: firstArg goes to secondArg, secondArg to payload
     * and payload to firstArg, so callers must order their values for this mapping.
     */
    public DeferredTask3(int caseId, Object firstArg, Object secondArg, String payload) {
        this.caseId = caseId;
        this.secondArg = firstArg;
        this.firstArg = payload;
        this.payload = secondArg;
    }

    /**
     * The int in second place is the case number; the first string becomes firstArg, the third
     * argument secondArg and the last one payload.
     */
    public DeferredTask3(String firstArg, int secondArg, String payload, Object thirdValue) {
        this.caseId = secondArg;
        this.payload = thirdValue;
        this.firstArg = firstArg;
        this.secondArg = payload;
    }

    /**
     * Fixed to case 7: firstArg is the new text, payload is the ItemEditor and the third argument
     * is the attribute key.
     */
    public DeferredTask3(String firstArg, ItemEditor secondArg, String payload) {
        this.caseId = 7;
        this.firstArg = firstArg;
        this.payload = secondArg;
        this.secondArg = payload;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.caseId) {
                case 0: {
                    final String text = (String)this.firstArg;
                    final String text2 = (String)this.secondArg;
                    final ResultHandler mCallback = (ResultHandler)this.payload;
                    final KotlinPair[] params = new KotlinPair[2];
                    // The request is made of the two decoded parts and the two-entry parameter
                    // map; its true flag is passed as it stands.
                    final String firstPart = EncodedStrings.decode(2);
                    final String secondPart = MethodStrings.decode(1);
                    params[0] = new KotlinPair<>(KeyStrings.decode(1), text);
                    params[1] = new KotlinPair<>(ParamStrings.decode(0), text2);
                    final Map paramMap = MapUtils.mapOf(params);
                    final HttpRequest request = new HttpRequest(firstPart, secondPart, paramMap, true);
                    // Both callbacks wrap the same handler and request, so mCallback is reached
                    // through one ActionFactory whether dispatch ends in success or error.
                    final ActionFactory handler = new ActionFactory(0, mCallback);
                    ServiceLocator.getInstance().dispatch(request, new SuccessCallback(handler, request), new ErrorCallback(handler, request));
                    return UnitObject.INSTANCE;
                }
                case 1: {
                    final PasswordPromptDialog promptDialog = (PasswordPromptDialog)this.payload;
                    final String text = (String)this.firstArg;
                    final String text2 = (String)this.secondArg;
                    final BaseApplication app = BaseApplication.instance;
                    final String title = app.getString(NPFog.d(2138595910));
                    // The dialog is built on the prompt dialog's activity. ConfirmListener and
                    // ValueCallback both keep promptDialog, and ValueCallback also carries both
                    // strings.
                    new TextInputDialog(title, false, null, null, 14).buildDialog(promptDialog.activity, new ConfirmListener(promptDialog, 0), new ValueCallback(text, 1, text2, promptDialog));
                    return UnitObject.INSTANCE;
                }
                case 2: {
                    final FormHost host = (FormHost)this.payload;
                    final String text = (String)this.firstArg;
                    final String text2 = (String)this.secondArg;
                    // The delay is fixed at -1, so the first branch always runs and the task is
                    // posted with no delay; cases 4, 10 and the default use the same pattern.
                    final long delay = -1L;
                    final FormHost.SubmitTask task = new FormHost.SubmitTask(host, text, text2);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                    }
                    return UnitObject.INSTANCE;
                }
                case 3: {
                    ChannelMenus.showSortModeMenu((Category)this.firstArg, (Activity)this.secondArg, (Action)this.payload);
                    return UnitObject.INSTANCE;
                }
                case 4: {
                    final Activity holderActivity = (Activity)this.secondArg;
                    final String wallpaperUrl = (String)this.firstArg;
                    final ResultHolder holder = (ResultHolder)this.payload;
                    final ImageRequest.Builder builder = new ImageRequest.Builder(holderActivity);
                    builder.data = Uri.parse(wallpaperUrl);
                    builder.size(1, 1);
                    // Cache mode 4, the last of the four cache policies (disabled), is the
                    // builder's false: the check neither reads nor fills the caches.
                    builder.useMemoryCache = Boolean.FALSE;
                    builder.useDiskCache = Boolean.FALSE;
                    final ImageRequest imageRequest = builder.build();
                    // The image loader's blocking execute, as ConfigWallpaperResult's
                    // loadWallpaperResult runs it for the activity.
                    final ImageLoadResult imageResult = (ImageLoadResult) ImageLoaders.loaderFor(holderActivity).execute(imageRequest);
                    final long delay = -1L;
                    // The load result, activity and URL go to OpenInputTask, which runs on the
                    // main handler after the request has finished on this thread.
                    final OpenInputTask task = new OpenInputTask(holder, imageResult, holderActivity, wallpaperUrl);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                    }
                    return UnitObject.INSTANCE;
                }
                case 5: {
                    final JsonReader jsonReader = (JsonReader)this.secondArg;
                    final String key = (String)this.firstArg;
                    final Set seenKeys = (Set)this.payload;
                    // A numeric token is read with nextInt and returned as text, so 42 becomes
                    // "42". A number that is not an exact int, such as 1.5, makes nextInt throw
                    // NumberFormatException, which sneakyThrow passes on. Any other token goes to
                    // readStringValue with the key and the set of seen keys.
                    if (jsonReader.peek() == JsonToken.NUMBER) {
                        return String.valueOf(jsonReader.nextInt());
                    }
                    return JsonUtils.readStringValue(jsonReader, key, seenKeys);
                }
                case 6: {
                    final SearchResultsPanel searchResultsPanel = (SearchResultsPanel)this.firstArg;
                    final Map serverResultsMap = (Map)this.secondArg;
                    final List results = (List)this.payload;
                    final SearchResultsPanel.ResultsHolder holder2 = searchResultsPanel.holder;
                    final DpadListController<Object> listController = holder2.resultsList;
                    // Selects the value the map holds for the first result; when the map has no
                    // entry for it, get returns null and selectItem receives null. Focus is
                    // requested only after the selection is made.
                    listController.selectItem(serverResultsMap.get(ListUtils.firstElement(results)), null);
                    final DpadListController<Object> focusController = holder2.resultsList;
                    focusController.requestFocusNow();
                    return UnitObject.INSTANCE;
                }
                case 7: {
                    // trimToNull serves only as a test. Text that trims to null sets the attribute
                    // to null, while any other text is stored untrimmed, so "  x " keeps its
                    // spaces. The change is saved before the menu is rebuilt.
                    final String trimToNull = AppUtils.trimToNull((String)this.firstArg);
                    final ItemEditor itemEditor = (ItemEditor)this.payload;
                    final ProviderRegistry.ProviderEntry config = itemEditor.config;
                    if (trimToNull == null) {
                        config.attributes.put((String)this.secondArg, null);
                    }
                    else {
                        config.attributes.put((String)this.secondArg, (String)this.firstArg);
                    }
                    ItemEditor.runAndSave(null);
                    itemEditor.buildMenu();
                    return UnitObject.INSTANCE;
                }
                case 8: {
                    EditProviderActivity.EditLauncher.startEdit((Activity)this.firstArg, (ProviderConfig)this.secondArg, null, (CastDialogHelper)this.payload);
                    return UnitObject.INSTANCE;
                }
                case 9: {
                    // Reads the value for the key, checked against the loader's knownKeys, then
                    // trims it and turns the trimmed sequence into a String.
                    return StringUtils.trim(JsonUtils.readStringValue((JsonReader)this.secondArg, (String)this.firstArg, ((OtvLoader)this.payload).knownKeys)).toString();
                }
                case 10: {
                    final VodPlayer vodPlayer = (VodPlayer)this.firstArg;
                    final VodItem vodItem = (VodItem)this.secondArg;
                    final ResultHolder callback = (ResultHolder)this.payload;
                    final KotlinPair nextPrefetch = vodPlayer.nextPrefetch;
                    VodItem vodItem2;
                    // The prefetched pair counts only when its first element is this same item by
                    // reference; a pair prefetched for any other item is ignored.
                    final KotlinPair pair = (nextPrefetch != null && nextPrefetch.first == vodItem) ? nextPrefetch : null;
                    Object second;
                    // A matching pair with a non-null second element supplies the next item
                    // without a lookup. Otherwise findNext runs with true when no pair matched,
                    // and with false when the pair matched but held null.
                    if (pair != null && (second = pair.second) != null) {
                        vodItem2 = (VodItem)second;
                    }
                    else {
                        vodItem2 = Analytics.vodService.findNext(vodItem, pair == null);
                    }
                    final long delay = -1L;
                    // The chosen next item, the callback and the player go to a runnable posted to
                    // the main handler.
                    final studio.daldefen.ottnavigator.SearchResultRunnable task = new studio.daldefen.ottnavigator.SearchResultRunnable(callback, vodItem2, vodPlayer);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, delay);
                    }
                    return UnitObject.INSTANCE;
                }
                default: {
                    final VodScreen vodScreen = (VodScreen)this.firstArg;
                    final VodItem vodItem3 = (VodItem)this.secondArg;
                    final VodCallback currentVodCallback = (VodCallback)this.payload;
                    final VodItem root = Analytics.vodService.root;
                    // The root's children are loaded and filtered on the calling thread before any
                    // UI work is posted.
                    final List list = ListUtils.toList(root.loadChildren());
                    final SortOptions sortSetting = vodScreen.sortState;
                    final ArrayList filterItems = vodScreen.filterItems(root, list);
                    final String sortValue = sortSetting.mode;
                    final ChannelComparator comparator = new ChannelComparator(root, sortSetting, sortValue);
                    // The TreeSet orders items by a comparator built from the root and the sort
                    // mode, and it drops items that compare as equal; only the first element after
                    // sorting is used.
                    final TreeSet set = new TreeSet<>(comparator);
                    set.addAll(filterItems);
                    VodItem vodItem4 = (VodItem)ListUtils.firstOrNull(ListUtils.toList(set));
                    ContentGroup kind;
                    // The first item is discarded when there is none, or when its kind is Show,
                    // SearchGroup or SymlinkGroup, or is marked visibleInLists; only items of
                    // other kinds are passed on, and null is passed otherwise.
                    if (vodItem4 == null || (kind = vodItem4.kind) == ContentGroup.Show || kind.visibleInLists
                            || kind == ContentGroup.SearchGroup || kind == ContentGroup.SymlinkGroup) {
                        vodItem4 = null;
                    }

                    final RecyclerView listView = vodScreen.listView;
                    final long delay = -1L;
                    // The list view is held only weakly, so the posted update does not keep it
                    // reachable.
                    final WeakReference reference = new WeakReference<>(listView);
                    final VodScreenUpdate update = new VodScreenUpdate(reference, vodScreen, vodItem4, root, vodItem3, currentVodCallback);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(update);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(update, delay);
                    }
                    return UnitObject.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from JsonReader) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runs one of many unrelated small actions, chosen by caseId, against target, so one Action class
 * can serve as many callbacks. Each case casts target to the type that case expects, so pairing an
 * id with the wrong object fails with ClassCastException. Most cases return UnitObject.instance.
 * Some return a computed value: a list of ids, a class name, a ChannelMeta, an SMB context, a
 * rendered SVG drawable, player callbacks or a speed label. Any Throwable, checked ones included,
 * is rethrown unchanged through sneakyThrow, so invoke declares nothing.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

import jcifs.config.PropertyConfiguration;
import jcifs.context.BaseContext;
import jcifs.smb.NtlmPasswordAuthenticator;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainActivity2;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.VodPlayActivity;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayer;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class SwitchTask5 implements Action {
    public final int caseId;
    public final Object target;

    public SwitchTask5(int i, Object argument) {
        this.caseId = i;
        this.target = argument;
    }

    /**
     * The first argument becomes target, and the third argument is ignored.
     */
    public SwitchTask5(Object obj, int i, Object obj2) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        try {
            UnitObject unitObject = UnitObject.instance;
            switch (this.caseId) {
                case 0:
                    ProviderMenu2 providerMenu = (ProviderMenu2) this.target;
                    UiUtils.showHelpMenu(UiUtils.INSTANCE, providerMenu.activity);
                    return unitObject;
                case 1:
                    LiveBrowser rowTypes = (LiveBrowser) this.target;
                    List<LiveBrowser.RowType> rows = LiveBrowser.rowTypes;
                    rowTypes.refresh(null);
                    return unitObject;
                case 2:
                    Channel channel = (Channel) this.target;
                    // These getClass calls do nothing except throw NullPointerException if either
                    // singleton is null.
                    Analytics.INSTANCE.getClass();
                    Analytics.settings.getClass();
                    SettingsApplier.setCodecPreference(channel, null);
                    return unitObject;
                case 3:
                    ((Action) this.target).invoke();
                    return unitObject;
                case 4:
                    // Returns the ids of visible providers that are not TV-only, in provider
                    // order, after removing every id listed in any program's channelIds. Programs
                    // with null channelIds are skipped. Example: non-TV providers 1, 2, 3 and
                    // programs listing [2] and [3, 9] give [1].
                    ArrayList programs = (ArrayList) this.target;
                    ProviderRegistry providerRegistry = ProviderRegistry.instance;
                    Iterable<ProviderRegistry.ProviderEntry> listWhere = ProviderRegistry.visibleProviders;
                    Collection arrayList2 = new ArrayList();
                    for (ProviderRegistry.ProviderEntry obj : listWhere) {
                        if (!obj.typeInfo.isTvOnly()) {
                            arrayList2.add(obj);
                        }
                    }
                    Iterable<ProviderRegistry.ProviderEntry> iterable = arrayList2;
                    Collection arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                    Iterator<ProviderRegistry.ProviderEntry> it = iterable.iterator();
                    while (it.hasNext()) {
                        arrayList3.add(Integer.valueOf(it.next().id));
                    }
                    ArrayList arrayList4 = new ArrayList(arrayList3);
                    Iterator it2 = programs.iterator();
                    while (it2.hasNext()) {
                        List<Integer> channelIds = ((StreamInfo) it2.next()).channelIds;
                        if (channelIds != null) {
                            // removeAll drops every occurrence of each listed id, and ids that are
                            // not in the list are ignored.
                            arrayList4.removeAll((Collection) channelIds);
                        }
                    }
                    return arrayList4;
                case 5:
                    ((LifecycleDispatcher.LifecycleListener) this.target).getClass();
                    return unitObject;
                case 6:
                    return ((NetworkUtils.LaunchTarget) this.target).className;
                case 7:
                    MainController mainController = (MainController) this.target;
                    mainController.refresh(true, false);
                    return unitObject;
                case 8:
                    ((Action) this.target).invoke();
                    return unitObject;
                case 9:
                    // The ChannelMeta is built from "/grp/" joined to target through
                    // Strings2.concat.
                    return new ChannelMeta(Strings2.concat("/grp/", (String) this.target));
                case 10:
                    // Each key is either a plain number or a number followed by ^ and text. The
                    // number goes through parseIntOr with 0 as its fallback and is then ANDed with
                    // a fixed mask, and the result picks the action to run.
                    List<String> keys = (List) this.target;
                    ArrayList arrayList5 = new ArrayList(CollectionUtils.sizeOrDefault(keys, 10));
                    for (String key : keys) {
                        ValuePair pair;
                        // For a key with ^, the text after it becomes the pair's second value. A
                        // plain key gets null there.
                        if (StringUtils.contains(key, '^')) {
                            Integer code = AppUtils.parseIntOr(0, StringUtils.substringBefore('^', key, key)) & 0x67303738;
                            pair = new ValuePair<>(code, StringUtils.substringAfter('^', key, key));
                        } else {
                            Integer code = AppUtils.parseIntOr(0, key) & 0x67303738;
                            pair = new ValuePair<>(code, null);
                        }
                        arrayList5.add(pair);
                    }
                    Iterator it3 = arrayList5.iterator();
                    while (it3.hasNext()) {
                        ValuePair codePair = (ValuePair) it3.next();
                        int iIntValue = ((Number) codePair.first).intValue();
                        String strW0 = (String) codePair.second;
                        // Any masked code not listed falls to the default branch, which calls
                        // Diagnostics.report(1). For example, an unparsable key becomes 0, masks
                        // to 0 and lands there.
                        switch (iIntValue) {
                            case 4128:
                                Analytics.INSTANCE.getClass();
                                Analytics.heartbeat();
                                break;
                            case 16782632:
                                Analytics analytics = Analytics.INSTANCE;
                                // The heartbeat delay is drawn by randomLong between the
                                // millisecond values of 18 and 22 minutes.
                                long jRandomLong = AppUtils.randomLong(AppUtils.minutesToMillis(18), AppUtils.minutesToMillis(22));
                                analytics.getClass();
                                Analytics.scheduleHeartbeat(jRandomLong);
                                break;
                            case 623912704:
                                EpgRepository epgRepository = Analytics.epgStore;
                                if (epgRepository == null) {
                                    epgRepository = null;
                                }
                                epgRepository.enabled = false;
                                break;
                            case 1160779048:
                                Analytics.restart(Analytics.INSTANCE);
                                break;
                            default:
                                SynchronizedLazyImpl lazyValue22 = TaskUtils.mainHandler;
                                Diagnostics.report(1);
                                break;
                        }
                    }
                    return unitObject;
                case 11:
                    ((ProgrammeDetailDialog) this.target).requestLoad();
                    return unitObject;
                case 12:
                    // Refreshes only when findProvider still finds the entry's id, so an entry
                    // that has since been dropped is left alone. run() is called directly on the
                    // calling thread.
                    ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry) this.target;
                    ProviderRegistry providerRegistry2 = ProviderRegistry.instance;
                    if (ProviderRegistry.findProvider(entry.id, true) != null) {
                        new ProviderRefresher(null, false, entry, null, false, 221).run();
                    }
                    return unitObject;
                case 13:
                    ((ItemEditor) this.target).buildMenu();
                    return unitObject;
                case 14:
                    // Shows a multi-select sheet of the visible providers. The first selection is
                    // the id list from getSelectedSubtitleIds. When that list is empty, every
                    // visible provider's id is selected instead.
                    SelectionHolder selectionHolder = (SelectionHolder) this.target;
                    HashSet selectedIds = new HashSet();
                    ProviderRegistry providerRegistry3 = ProviderRegistry.instance;
                    List<ProviderRegistry.ProviderEntry> listVisibleProviders2 = ProviderRegistry.visibleProviders;
                    Analytics.INSTANCE.getClass();
                    Analytics.settings.getClass();
                    int[] selectedProviderIds = SettingsApplier.getSelectedSubtitleIds();
                    if (selectedProviderIds.length == 0) {
                        Iterable iterable2 = listVisibleProviders2;
                        Collection arrayList6 = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
                        Iterator it4 = iterable2.iterator();
                        while (it4.hasNext()) {
                            arrayList6.add(Integer.valueOf(((ProviderRegistry.ProviderEntry) it4.next()).id));
                        }
                        selectedIds.addAll(arrayList6);
                    } else {
                        selectedIds.addAll((Collection) ArrayUtils.toList(selectedProviderIds));
                    }
                    String title = BaseApplication.instance.getString(NPFog.d(2138596020));
                    OptionSheet optionSheet = new OptionSheet(4, new SelectionCallback(12, selectionHolder), title, selectionHolder.dismissOnBack);
                    for (ProviderRegistry.ProviderEntry providerEntry : listVisibleProviders2) {
                        // Each row shows its provider's name and starts checked when its id is in
                        // selectedIds. Both callbacks get that same mutable set along with the
                        // entry, so they all share one selection.
                        OptionSheet.addOption$default(optionSheet, providerEntry.name, null, new ActionTask3(selectedIds, 5, providerEntry), false, false, null, null, null, null, null, selectedIds.contains(providerEntry.id), false, null, null, false, null, null, null, new MultiTask(selectedIds, 8, providerEntry), 523258);
                    }
                    // The closing option's SwitchAction also gets the shared set and the holder.
                    OptionSheet.addOption$default(optionSheet, BaseApplication.instance.getString(NPFog.d(2138596565)), null, null, false, false, null, 306, null, null, null, null, false, null, null, false, null, null, null, new SwitchAction(selectedIds, 11, selectionHolder), 524222);
                    optionSheet.show(selectionHolder.activity);
                    return unitObject;
                case 15:
                    // The overlay's HUD type is cleared first, and then OVERLAY_CLOSED is
                    // dispatched to the controller.
                    PlaybackController playbackController = ((ControllerHolder) this.target).controller;
                    PlayerLayerOverlayView playerLayerOverlayView = playbackController.activity.overlayView;
                    if (playerLayerOverlayView == null) {
                        playerLayerOverlayView = null;
                    }
                    playerLayerOverlayView.setHudType(null);
                    playbackController.dispatchEvent(InputEvent2.OVERLAY_CLOSED);
                    return unitObject;
                case 16:
                    SmbFileSource smbFileSource = (SmbFileSource) this.target;
                    // Builds a jcifs context that allows dialects from SMB1 up to SMB311. The
                    // timeouts are given in milliseconds: 30 s for a response, 35 s for the socket
                    // and 5 s to connect. Names resolve by DNS first and then by broadcast.
                    Properties properties = new Properties();
                    properties.setProperty("jcifs.smb.client.minVersion", "SMB1");
                    properties.setProperty("jcifs.smb.client.maxVersion", "SMB311");
                    properties.setProperty("jcifs.smb.client.responseTimeout", "30000");
                    properties.setProperty("jcifs.smb.client.soTimeout", "35000");
                    properties.setProperty("jcifs.smb.client.connTimeout", "5000");
                    properties.setProperty("jcifs.resolveOrder", "DNS,BCAST");
                    BaseContext baseContext = new BaseContext(new PropertyConfiguration(properties));
                    String str2 = smbFileSource.displayName;
                    return (str2 == null || StringUtils.isBlank(str2)) ? baseContext.withGuestCrendentials() : baseContext.withCredentials(new NtlmPasswordAuthenticator(StringUtils.contains(str2, '\\') ? StringUtils.substringBefore('\\', str2, "") : null, StringUtils.substringAfter('\\', str2, str2), smbFileSource.authInfo != null ? smbFileSource.authInfo : ""));
                case 17:
                    RenderRequest renderRequest = (RenderRequest) this.target;
                    ImageSource imageSource = renderRequest.source;
                    ExtractionContext renderContext = renderRequest.context;
                    OkioBufferedSource bufferedSource = imageSource.openSource();
                    SVG document;
                    // The source is closed on both paths: through closeFinally when parsing
                    // throws, and with close() after a successful parse.
                    try {
                        document = SVG.getFromInputStream(bufferedSource.inputStream());
                    } catch (Throwable th2) {
                        try {
                            throw th2;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(bufferedSource, th2);
                        }
                    }
                    bufferedSource.close();
                    // AndroidSVG's document getters fail with "SVG document is empty" themselves
                    // when the document has no root.
                    RectF rectF = document.getDocumentViewBox();
                    float svgWidth;
                    float svgHeight;
                    // With fitToBounds and a viewBox, the viewBox size is used as the intrinsic
                    // size. Otherwise the document's own width and height are used.
                    if (renderRequest.fitToBounds && rectF != null) {
                        svgWidth = rectF.width();
                        svgHeight = rectF.height();
                    } else {
                        svgWidth = document.getDocumentWidth();
                        svgHeight = document.getDocumentHeight();
                    }
                    ScaleType scale = renderContext.scaleType;
                    TargetSize size = renderContext.size;
                    ValuePair dstSize;
                    // For ORIGINAL the target is the intrinsic size, with any non-positive side
                    // falling back to 512. For other sizes, toDimension turns each requested side
                    // into pixels using the scale type.
                    if (Objects2.areEqual(size, TargetSize.ORIGINAL)) {
                        float fallbackHeight = svgHeight > 0.0f ? svgHeight : 512.0f;
                        Float dstWidth = svgWidth > 0.0f ? svgWidth : 512.0f;
                        Float dstHeight = fallbackHeight;
                        dstSize = new ValuePair<>(dstWidth, dstHeight);
                    } else {
                        Dimension widthDimension = size.width;
                        Dimension heightDimension = size.height;
                        Float dstWidth = (float) BitmapConfigs.toDimension(widthDimension, scale);
                        Float dstHeight = (float) BitmapConfigs.toDimension(heightDimension, scale);
                        dstSize = new ValuePair<>(dstWidth, dstHeight);
                    }
                    float fFloatValue = ((Number) dstSize.first).floatValue();
                    float fFloatValue2 = ((Number) dstSize.second).floatValue();
                    int bitmapWidth;
                    int bitmapHeight;
                    // With a known intrinsic size, one factor scales both sides, so the aspect
                    // ratio is kept. Ordinal 0 takes the larger ratio, filling the target. Ordinal
                    // 1 takes the smaller one, fitting inside it. Example: a 100x50 SVG into
                    // 200x200 gives ratios 2 and 4, so the result is 400x200 for fill or 200x100
                    // for fit.
                    if (svgWidth > 0.0f && svgHeight > 0.0f) {
                        ScaleType scaleType = renderContext.scaleType;
                        float widthRatio = fFloatValue / svgWidth;
                        float heightRatio = fFloatValue2 / svgHeight;
                        int ordinal = scaleType.ordinal();
                        float multiplier;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                Failures.noWhenBranchMatched();
                                return null;
                            }
                            multiplier = Math.min(widthRatio, heightRatio);
                        } else {
                            multiplier = Math.max(widthRatio, heightRatio);
                        }
                        // The int casts truncate, so 82.5 becomes 82.
                        bitmapWidth = (int) (multiplier * svgWidth);
                        bitmapHeight = (int) (multiplier * svgHeight);
                    } else {
                        // With an unknown intrinsic size, the target size is simply rounded to
                        // whole pixels.
                        bitmapWidth = kotlin.math.MathKt.roundToInt(fFloatValue);
                        bitmapHeight = kotlin.math.MathKt.roundToInt(fFloatValue2);
                    }
                    // With no viewBox, one spanning the intrinsic size is set, so the 100% width
                    // and height set next stretch the drawing across the whole bitmap.
                    if (rectF == null && svgWidth > 0.0f && svgHeight > 0.0f) {
                        document.setDocumentViewBox(0.0f, 0.0f, svgWidth, svgHeight);
                    }
                    document.setDocumentWidth("100%");
                    document.setDocumentHeight("100%");
                    Bitmap.Config config = renderContext.config;
                    // A Canvas cannot draw into a HARDWARE bitmap, so a null or HARDWARE config
                    // falls back to ARGB_8888.
                    Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                            config == null || config == Bitmap.Config.HARDWARE ? Bitmap.Config.ARGB_8888 : config);
                    // When the request has a "coil#css" parameter with a value, that CSS is passed
                    // to the renderer through RenderOptions. Otherwise no options are passed.
                    Headers.Entry cssValue = renderContext.parameters.map.get("coil#css");
                    Canvas canvas = new Canvas(bitmapCreateBitmap);
                    // The renderer starts from a fresh state and fills the canvas; the
                    // canvas state after drawing matches the state before it.
                    document.renderToCanvas(canvas, cssValue == null || cssValue.value == null ? null : new RenderOptions().css((String) cssValue.value));
                    Resources resources = renderContext.context.getResources();
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, bitmapCreateBitmap);
                    return new DrawableKey(bitmapDrawable, true);
                case 18:
                    WatchDialog dialog = ((BaseDialog) this.target).dialog;
                    dialog.dismiss();
                    return unitObject;
                case 19:
                    ActivityNavigator activityNavigator = (ActivityNavigator) this.target;
                    // Collects the keys of loader entries matched by LoaderFilter(4).
                    Iterable loaderEntries = (Iterable) activityNavigator.loaders.filterEntries(new LoaderFilter(4));
                    ArrayList targetIds = new ArrayList(CollectionUtils.sizeOrDefault(loaderEntries, 10));
                    for (ThreadSafeCache.Entry loaderEntry : (Iterable<ThreadSafeCache.Entry>) loaderEntries) {
                        targetIds.add((String) loaderEntry.key);
                    }
                    ThreadSafeCache<String, MediaFolder> threadSafeCache = ImageUrlBuilder.folders;
                    List listLoadFolders = ImageUrlBuilder.loadFolders();
                    // With no folders, every collected key is reset to null, listeners are
                    // notified and a category refresh is requested. Nothing happens when no keys
                    // were collected.
                    if (listLoadFolders.isEmpty()) {
                        if (targetIds.isEmpty()) {
                            return unitObject;
                        }
                        activityNavigator.dispatch(new ActionDispatcher7(20));
                        Iterator it6 = targetIds.iterator();
                        while (it6.hasNext()) {
                            activityNavigator.loaders.put((String) it6.next(), null);
                        }
                        activityNavigator.notifyChanged();
                        CopyOnWriteArrayList<Action> listeners = HomeCategoryCache.listeners;
                        HomeCategoryCache.requestRefreshMasked(3, false);
                    } else {
                        // With folders present, nothing happens unless the navigator is active.
                        // Otherwise one NfoLibraryTask is loaded for each folder whose kind the
                        // navigator supports.
                        if (!activityNavigator.active) {
                            return unitObject;
                        }
                        ArrayList arrayList7 = new ArrayList();
                        for (Object obj2 : listLoadFolders) {
                            if (activityNavigator.supportsKind(((EndpointConfig) obj2).kind)) {
                                arrayList7.add(obj2);
                            }
                        }
                        Iterator it7 = arrayList7.iterator();
                        while (it7.hasNext()) {
                            activityNavigator.load(new NfoLibraryTask((EndpointConfig) it7.next(), 6), new ActivityNavigator.LoadContext(null, 15), null, false);
                        }
                    }
                    return unitObject;
                case 20:
                    VodPlayer player = ((VodPlayActivity) this.target).playbackController;
                    // Returns null when the activity has no playback controller.
                    return player != null ? player.playerCallbacks : null;
                case 21:
                    VodPlayMenu vodPlayMenu = ((MainActivity2) this.target).vodPlayer.trackController;
                    // Returns the label at the index given by getClosestSpeedIndex.
                    return PlaybackSpeeds.speedLabels[vodPlayMenu.getClosestSpeedIndex()];
                default:
                    ((VodPlayMenu) this.target).playerState.refresh();
                    return unitObject;
            }
        } catch (Throwable t) {
            // sneakyThrow itself throws, so this throw never runs. It only ends the branch for
            // Java's reachability rules.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable leaves as it is, with
        // no wrapping.
        throw (T) thrown;
    }
}

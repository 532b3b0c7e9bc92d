/*
 * Runs one of 21 numbered tasks, or a default task, chosen by the kind set at construction. Each
 * task reads its two inputs from payload and capture, with casts that depend on that kind. Most
 * tasks do UI work, either directly or by posting a Runnable on the shared main-thread Handler,
 * and return UnitObject.instance. Kind 8 instead returns the addresses resolved for a host name,
 * or null. Any Throwable, checked or not, leaves invoke unchanged through sneakyThrow. Callers
 * must pair each kind with matching payload and capture types, or the casts throw
 * ClassCastException.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import np.NPFog;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.integration.cast.DlnaCast;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class TaskRunner11 implements Action {
    /**
     * Picks the case in invoke: the values 0 to 20 each have their own case, and any other value
     * goes to the VodScreen default case.
     */
    public final int kind;
    /**
     * Together with payload, holds the task's inputs; their real types are only known to the case
     * chosen by kind.
     */
    public final Object capture;
    public final Object payload;

    // Variant used for host lookups
    public TaskRunner11(ContainerHolder target, String hostName) {
        // Stores the target as capture and the host name as payload, which is exactly how case 8
        // casts them back.
        this.kind = 8;
        this.capture = target;
        this.payload = hostName;
    }

    // Variant whose work is selected by kind
    public TaskRunner11(Object payload, int kind, Object capture) {
        // Neither value is checked here; a wrong type only shows up as a ClassCastException when
        // invoke runs.
        this.kind = kind;
        this.payload = payload;
        this.capture = capture;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                // Sends a request whose three-entry parameter map holds the session name, the
                // purchase key and the category id. The URL and the other strings come from the
                // string decoders.
                case 0: {
                    String cateId = (String) payload;
                    ResultListener cb = (ResultListener) capture;
                    AccountState session = Session3.current;
                    // Without a current session, or with a session that has no name, nothing is
                    // sent and the task returns at once.
                    if (session == null) return UnitObject.instance;
                    String verySecretSongNumberBasedOnItemId = session.name;
                    if (verySecretSongNumberBasedOnItemId == null) return UnitObject.instance;
                    String url = StringDecoder2.decode(2);
                    HttpRequest request = new HttpRequest(url, EncodedStrings.decode(2), MapUtils.mapOf(new KotlinPair[] {
                            new KotlinPair(StringDecoder12.decodeString(1), verySecretSongNumberBasedOnItemId),
                            new KotlinPair(StringDecoder6.decode(4), PremiumManager.purchaseConfig.key),
                            new KotlinPair(StringDecoder37.decodeString(4), cateId)}), 4);
                    // SuccessCallback and ErrorCallback both wrap this one TaskUtils4, so cb hears
                    // about both outcomes through the same object.
                    TaskUtils4 callback = new TaskUtils4(0, cb);
                    ServiceLocator.getInstance().dispatch(request, new SuccessCallback(callback, request), new ErrorCallback(callback, request));
                    return UnitObject.instance;
                }
                case 1: {
                    String code = (String) payload;
                    HandlerPostAction callback1 = (HandlerPostAction) capture;
                    // The check is built every time, but it only runs when a session exists. It
                    // runs wrapped in a DeferredAction and handed to runOnUiThread through an
                    // InvokingRunnable.
                    DispatchLambda check = new DispatchLambda(code, 0, callback1);
                    if (Session3.current != null) {
                        DeferredAction deferred = new DeferredAction(0, check);
                        TaskUtils.runOnUiThread(new InvokingRunnable(deferred, 0));
                    }
                    return UnitObject.instance;
                }
                // Hands the chosen provider config straight to the menu's resolver.
                case 2: {
                    ProviderMenu2 menu = (ProviderMenu2) payload;
                    ProviderConfig entry = (ProviderConfig) capture;
                    menu.resolver.invoke(entry);
                    return UnitObject.instance;
                }
                case 3: {
                    ConfigFlags mode = (ConfigFlags) payload;
                    Activity activity = (Activity) capture;
                    // An ActivityTask is posted only when flagOne is set and the other two flags
                    // are clear. Every other combination shows a resource string as a message and
                    // fires a RecommendationLambda(1) event instead.
                    if (mode.flagOne && !mode.flagTwo && !mode.flagThree) {
                        SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                        // Always -1, so the task is posted right away rather than delayed.
                        long delayMillis = -1L;
                        ActivityTask task = new ActivityTask(activity);
                        if (delayMillis <= 0L) {
                            ((Handler) mainHandler.getValue()).post(task);
                        } else {
                            ((Handler) mainHandler.getValue()).postDelayed(task, delayMillis);
                        }
                    } else {
                        Context ctx = BaseApplication.instance;
                        UiUtils.showMessage(UiUtils.INSTANCE, activity, (ctx == null ? null : ctx).getString(NPFog.d(2138596350)));
                        LifecycleDispatcher.notifyEvent(new RecommendationLambda(1));
                    }
                    // This check is separate from the one above. With flagOne set and the global
                    // disabled flag clear, it looks for the first visible provider whose token or
                    // login is "?". If there is one, a ProviderEntryTask for it is posted after a
                    // delay; if not, nothing is posted.
                    if (mode.flagOne && !AppGlobals.disabledFlag) {
                        boolean incomplete;
                        Object entry1 = null;
                        for (Object element : ProviderRegistry.visibleProviders) {
                            incomplete = Objects2.areEqual(((ProviderRegistry.ProviderEntry) element).token, "?") || Objects2.areEqual((((ProviderRegistry.ProviderEntry) element).login), "?");
                            if (incomplete) {
                                entry1 = element;
                                break;
                            }
                        }
                        ProviderRegistry.ProviderEntry entry1_ = (ProviderRegistry.ProviderEntry) entry1;
                        if (entry1_ != null) {
                            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                            // The delay in milliseconds is whatever NumberUtils.scale(2, 1000.0)
                            // returns, cast to long. A result of zero or less means the task is
                            // posted immediately.
                            long delayMillis = (long) NumberUtils.scale(2, 1000.0);
                            ProviderEntryTask task = new ProviderEntryTask(activity, entry1_);
                            if (delayMillis <= 0L) {
                                ((Handler) mainHandler.getValue()).post(task);
                            } else {
                                ((Handler) mainHandler.getValue()).postDelayed(task, delayMillis);
                            }
                        }
                    }
                    return UnitObject.instance;
                }
                // Encodes a SyncRequest with ProfileSync and writes it as UTF-8 to the Uri the
                // user picked.
                case 4: {
                    BaseActivity activity1 = (BaseActivity) payload;
                    Uri outputUri = (Uri) capture;
                    ProfileSync sync = new ProfileSync();
                    SyncRequest request1 = new SyncRequest(true, 48);
                    String data = sync.encodeRequest(request1);
                    // A null encoding writes nothing and posts an ErrorRunnable, which holds the
                    // activity both weakly and directly.
                    if (data == null) {
                        SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                        long delayMillis = -1L;
                        BaseActivity.ErrorRunnable errorTask = new BaseActivity.ErrorRunnable(new WeakReference<>(activity1), activity1);
                        if (delayMillis <= 0L) {
                            ((Handler) mainHandler.getValue()).post(errorTask);
                        } else {
                            ((Handler) mainHandler.getValue()).postDelayed(errorTask, delayMillis);
                        }
                    } else {
                        // openOutputStream may return null. In that case the task skips writing
                        // silently and shows no error.
                        OutputStream stream = activity1.getContentResolver().openOutputStream(outputUri);
                        if (stream != null) {
                            // If the write fails, closeFinally closes the stream and adds any
                            // close failure to the original one, which is then rethrown. On
                            // success the stream is closed normally below.
                            try {
                                byte[] byteArray = data.getBytes(KotlinCharsets.UTF_8);
                                stream.write(byteArray);
                            } catch (Throwable t) {
                                kotlin.io.CloseableKt.closeFinally(stream, t);
                                throw t;
                            }
                            stream.close();
                        }
                    }
                    return UnitObject.instance;
                }
                // Consumes a purchase: the token from consumeParams is copied into an
                // OutputVariant(3), which goes to the billing client together with a ResultHelper.
                case 5: {
                    PurchaseAction onConsumed = (PurchaseAction) payload;
                    com.android.billingclient.api.ConsumeParams consumeParams = (com.android.billingclient.api.ConsumeParams) capture;
                    com.android.billingclient.api.b connection = onConsumed.client;
                    String it = consumeParams.getPurchaseToken();
                    if (it != null) {
                        OutputVariant addDocs = new OutputVariant(3);
                        addDocs.purchaseToken = it;
                        connection.b(addDocs, new ResultHelper());
                        return UnitObject.instance;
                    }
                    // A null token goes to Preconditions4.require with a message instead. In that
                    // case the task returns null, not UnitObject.instance.
                    Preconditions4.require("Purchase token must be set");
                    return null;
                }
                // Shows the manage dialog with the channel list's categories, minus those marked
                // hidden, sorted by a MultiKeyComparator2 built from the dialog.
                case 6: {
                    ChannelManageDialog onSorted = (ChannelManageDialog) payload;
                    Activity hostActivity = (Activity) capture;
                    Context appContext = BaseApplication.instance;
                    String it1 = (appContext == null ? null : appContext).getString(NPFog.d(2138595467));
                    Iterable categories = (Iterable) ChannelListManager.getCategoryList(Analytics.channelList, 5);
                    ArrayList shown = new ArrayList();
                    for (Object element2 : categories) {
                        // Comparing with Boolean.TRUE means a null hidden flag counts as visible;
                        // only an explicit true hides a category.
                        boolean hidden = Objects2.areEqual((((Category) element2)).resolve().hidden, Boolean.TRUE);
                        if (!hidden) {
                            shown.add(element2);
                        }
                    }
                    onSorted.showDialog(hostActivity, it1, ListUtils.sortedWith(shown, new MultiKeyComparator2(onSorted)));
                    return UnitObject.instance;
                }
                // Runs ChannelAction(2, channel) through EditGuard.runIfEditable for the given
                // activity.
                case 7: {
                    Activity activity3 = (Activity) payload;
                    Channel channel1 = (Channel) capture;
                    ChannelManageDialog.EditGuard.runIfEditable(new ChannelAction(2, channel1), activity3);
                    return UnitObject.instance;
                }
                // Resolves the host name through the holder's target and returns the address list
                // only when it is not empty.
                case 8: {
                    ContainerHolder callback = (ContainerHolder) capture;
                    String hostName2 = (String) payload;
                    try {
                        // An empty result falls through to return null, just like a cause-less
                        // UnknownHostException.
                        List<InetAddress> addresses = callback.target.lookup(hostName2);
                        if (!((ArrayList) addresses).isEmpty()) return addresses;
                    } catch (UnknownHostException e) {
                        // Only failures with an underlying cause are propagated
                        if (e.getCause() != null) {
                            throw e;
                        }
                    } catch (Exception e2) {
                        // Any other exception, checked ones included, goes up unchanged; the outer
                        // catch passes it on through sneakyThrow.
                        throw e2;
                    }
                    return null;
                }
                // Hands the subtitle's download URL to the search's listener. A result without a
                // URL is ignored and the listener is not called.
                case 9: {
                    SubtitleSearch.SubtitleResult result = (SubtitleSearch.SubtitleResult) payload;
                    SubtitleSearch self = (SubtitleSearch) capture;
                    String downloadUrl = result.downloadUrl;
                    if (downloadUrl != null) self.listener.invoke(downloadUrl);

                    return UnitObject.instance;
                }
                // Asks the query history for this URI and treats 10 or more entries as full. It
                // then posts an OpenUriTask with that flag, the context and the URI.
                case 10: {
                    Uri uri = (Uri) payload;
                    ActivityContext context = (ActivityContext) capture;
                    String uriString = uri.toString();
                    boolean isFull = SearchModel.queryHistory(context.activity, uriString).size() >= 10;

                    SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                    Activity ctx_ = context.activity;
                    long delayMillis_ = -1L;
                    WeakReference<Activity> activityRef = null;
                    // The task holds the activity only weakly, so a pending post does not keep it
                    // alive. The reference stays null when there is no activity.
                    if (ctx_ != null) activityRef = new WeakReference<>(ctx_);
                    OpenUriTask taskr = new OpenUriTask(activityRef, isFull, context, uri);
                    if (delayMillis_ <= 0L) {
                        ((Handler) mainHandler.getValue()).post(taskr);
                    } else {
                        ((Handler) mainHandler.getValue()).postDelayed(taskr, delayMillis_);
                    }
                    return UnitObject.instance;
                }
                // Picks a programme to play: the current item's programme if there is one,
                // otherwise the first upcoming guide entry on the channel from now plus
                // retryDelay.
                case 11: {
                    PlaybackController controller = (PlaybackController) payload;
                    PlayerActivity activity2 = (PlayerActivity) capture;
                    ListItem currentItem = controller.currentItem;
                    ProgramEntry current;
                    if (currentItem == null || (current = currentItem.program) == null) {
                        TeleguideManager guide = Analytics.teleguide;
                        current = ListUtils.firstOrNull(guide.getUpcoming(controller.channel, 1, System.currentTimeMillis() + TaskUtils.retryDelay));
                    }
                    ProgramEntry localProgram = null;
                    if (current != null) {
                        // Looks up the channel's local guide entry one second before the
                        // programme's start. For example, a start of 3,600,000 ms is queried at
                        // 3,599,000 ms.
                        localProgram = TeleguideManager.findEntry(controller.channel, current.startTime - 1000L, false);
                    }
                    ListItem playbackCurrentItem;
                    // If no local entry is found, a placeholder item is built to start two minutes
                    // before the best known start time. That time is the chosen programme's start,
                    // else the current item's programme start, else now plus retryDelay.
                    if (localProgram == null) {
                        TeleguideManager guide = Analytics.teleguide;
                        long timeMs_;
                        if (current != null) {
                            timeMs_ = current.startTime;
                        } else {
                            if (controller.currentItem != null && controller.currentItem.program != null) {
                                timeMs_ = controller.currentItem.program.startTime;
                            } else {
                                timeMs_ = (System.currentTimeMillis() + TaskUtils.retryDelay);
                            }
                        }
                        playbackCurrentItem = TeleguideManager.createPlaceholder(timeMs_ - AppUtils.minutesToMillis(2), controller.channel);
                    } else {
                        playbackCurrentItem = new ListItem(localProgram, false);
                    }
                    // Starts playback with the chosen item on the controller's channel and
                    // breadcrumb, then resets the player's inactivity timers.
                    PlayerActivity.startPlaybackWithDefaults(activity2, 1, playbackCurrentItem, controller.channel,
                            controller.breadcrumb, 1, 0L, false, 96);
                    activity2.resetInactivityTimers(true);
                    return UnitObject.instance;
                }
                // The new ItemEditor is not stored; only its construction runs here.
                case 12: {
                    Activity activity4 = (Activity) payload;
                    ProviderRegistry.ProviderEntry provider = (ProviderRegistry.ProviderEntry) capture;
                    new ItemEditor(activity4, provider);
                    return UnitObject.instance;
                }
                // The overlay is reset only when the fragment is ready and a view was actually
                // passed in.
                case 13: {
                    PlaybackFragment fragment = (PlaybackFragment) payload;
                    View view6 = (View) capture;
                    if (fragment.isReady() && view6 != null) {
                        fragment.resetOverlay();
                    }
                    return UnitObject.instance;
                }
                // Unless the channel-switch preference is set (it defaults to true), this may
                // first pick a replacement channel from the current channel's group before the
                // switch is posted.
                case 14: {
                    PlaybackSwitcher playbackSwitcher = (PlaybackSwitcher) payload;
                    Channel currentChannel = (Channel) capture;
                    if (!Prefs.channelSwitchPref.get(true)) {
                        List<Channel> customChannelList = ItemRegistry.getGroupItems(playbackSwitcher.controller.channel);
                        if (customChannelList != null) {
                            PlaybackController controller = playbackSwitcher.controller;
                            ListItem currentItem = controller.currentItem;
                            // currentItem is kept only during archive playback; live playback
                            // takes the drop branch below instead.
                            if (currentItem == null || !controller.isArchive()) {
                                currentItem = null;
                            }
                            Channel channelOrphan = null;
                            if (currentItem != null) {
                                List listOfChannelRelatedToCurrentChannel = ListUtils.subListFrom(customChannelList.size() - 1, customChannelList);
                                for (Object element : listOfChannelRelatedToCurrentChannel) {
                                    // In archive mode, only a favourite channel whose expiry time
                                    // comes before the archived programme's start qualifies, and
                                    // the first match wins.
                                    boolean isOutdatedFavoriteChannel = (((Channel) element)).favorite && ((((Channel) element)).getExpiryTime() < currentItem.program.startTime);
                                    if (isOutdatedFavoriteChannel) {
                                        channelOrphan = (Channel) element;
                                        break;
                                    }
                                }
                            } else {
                                // Live playback takes the group's second entry: [A, B, C] gives B,
                                // and a group with one entry gives null, so nothing changes.
                                channelOrphan = ListUtils.firstOrNull(ListUtils.drop(customChannelList, 1));
                            }
                            // When a replacement exists, the current channel is removed from the
                            // recent list, the switcher status is reset to 0 and the replacement
                            // is selected.
                            if (channelOrphan != null) {
                                Analytics.channelList.removeRecent(playbackSwitcher.controller.channel);
                                playbackSwitcher.setStatus(0);
                                ItemRegistry.select(channelOrphan);
                            }
                        }
                    }
                    // The SwitchRunnable is posted every time, whether or not a replacement was
                    // selected above.
                    SynchronizedLazyImpl mainHandler1 = TaskUtils.mainHandler;
                    long delayMillis1 = -1L;
                    SwitchRunnable taskSwitch = new SwitchRunnable(currentChannel, playbackSwitcher);
                    if (delayMillis1 <= 0L) {
                        ((Handler) mainHandler1.getValue()).post(taskSwitch);
                    } else {
                        ((Handler) mainHandler1.getValue()).postDelayed(taskSwitch, delayMillis1);
                    }
                    return UnitObject.instance;
                }
                case 15: {
                    DlnaCast.Session holder = (DlnaCast.Session) payload;
                    OptionSheet dialog = (OptionSheet) capture;
                    // The cast dialog's pause entry: the DLNA session is paused before the option
                    // sheet is detached.
                    holder.pause();
                    CastManager.detachDialog(dialog);
                    return UnitObject.instance;
                }
                case 16: {
                    SportsScreen screen = (SportsScreen) payload;
                    View source2 = (View) capture;
                    // The old width is kept so the sections are rebuilt only when measuring the
                    // cards again changed it. The rebuild also requires an added screen and a view.
                    int cardWidth = screen.cardWidth;
                    screen.measureCardHeight();
                    if (screen.cardWidth != cardWidth && screen.isAdded() && source2 != null) {
                        // Both the stored sections and the container's child views are cleared, so
                        // refreshSections rebuilds them from nothing at the new width.
                        screen.sections.clear();
                        LinearLayout linearLayout = screen.sectionContainer;
                        linearLayout.removeAllViews();
                        screen.refreshSections();
                    }
                    return UnitObject.instance;
                }
                // Plays the video view's own channel on that same view through playChannelOn.
                case 17: {
                    StudioActivity studioActivity = (StudioActivity) payload;
                    StudioVideoView message = (StudioVideoView) capture;
                    StudioActivity.playChannelOn(studioActivity, message, message.getChannel(), null, 12);
                    return UnitObject.instance;
                }
                // Switches the running session to the chosen programme, or restarts playback with
                // it.
                case 18: {
                    ProgramEntry program = (ProgramEntry) payload;
                    PlayerHudUpdater updaterEntry = (PlayerHudUpdater) capture;
                    ListItem e = new ListItem(program, false);
                    BaseProvider handler = ProviderRegistry.findHandler(updaterEntry.controller.channel);
                    String format = updaterEntry.activity.player.format;
                    // The in-session switch needs a "ts" stream format and a provider that reports
                    // isSeekable. A null format or a missing provider takes the restart branch.
                    if ((format == null ? false : format.equals("ts")) && (handler != null && handler.isSeekable())) {
                        PlayerActivity activity = updaterEntry.activity;
                        PlaybackController controller = updaterEntry.controller;
                        PlaybackController session = activity.playbackSession;
                        // Keeps the session's mode and flags and replaces only the item, so the
                        // player keeps running instead of being restarted.
                        session.setPlayback(session.mode, controller.channel, e, controller.breadcrumb, session.flags, 0L);
                        OrientationHelper helper = activity.orientationController.controller;
                        if (helper != null) {
                            helper.refresh();
                            // After refresh, every adapter in the controllers map is told its
                            // items changed, so the lists show the new programme.
                            for (Object adapter : helper.innerHolder.innerHolder.controllers.values()) {
                                ((ItemListAdapter) adapter).notifyItemsChanged();
                            }
                        }
                        SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                        // The HUD visibility task runs 200 ms later and holds the HUD only weakly;
                        // the reference is null when there is no HUD.
                        long delayMillis = 200L;
                        PlayerHud hud = activity.hud;
                        WeakReference<PlayerHud> hudRef = null;
                        if (hud != null) hudRef = new WeakReference<>(hud);
                        ActivityVisibilityTask visibilityTask = new ActivityVisibilityTask(hudRef, activity);
                        if (delayMillis <= 0L) {
                            ((Handler) mainHandler.getValue()).post(visibilityTask);
                        } else {
                            ((Handler) mainHandler.getValue()).postDelayed(visibilityTask, delayMillis);
                        }
                    } else {
                        PlayerActivity.startPlaybackWithDefaults(updaterEntry.activity, 1, e, updaterEntry.controller.channel,
                                updaterEntry.controller.breadcrumb, 1, 0L, false, 96);
                    }
                    return UnitObject.instance;
                }
                // Builds an option sheet with a title, a summary line and two options, then shows
                // it on the activity.
                case 19: {
                    Activity activity5 = (Activity) payload;
                    MediaDetailsMenus.DetailsRequest data1 = (MediaDetailsMenus.DetailsRequest) capture;
                    Context appContext = BaseApplication.instance;
                    String text = (appContext == null ? null : appContext).getString(NPFog.d(2138597274));
                    OptionSheet option = new OptionSheet(6, null, text, true);
                    Context appContext2 = BaseApplication.instance;
                    OptionSheet.addSummary$default(option, (appContext2 == null ? null : appContext2).getString(NPFog.d(2138595683)), null, 2);
                    Context appContext3 = BaseApplication.instance;
                    // Choosing this first option runs ActionTask4(24, data1), which carries the
                    // details request.
                    OptionSheet.addOption$default(option, (appContext3 == null ? null : appContext3).getString(NPFog.d(2138597312)), null, null, false, false, new IconRes(20), null, null, null, null, null, false, null, null, false, null, null, null, new ActionTask4(24, data1), 524254);
                    Context appContext4 = BaseApplication.instance;
                    // The second option runs ConfigSupplier(28) and, unlike the first, passes true
                    // in the flag slot after its icon.
                    OptionSheet.addOption$default(option, (appContext4 == null ? null : appContext4).getString(NPFog.d(2138595876)), null, null, false, false, new IconRes(87), null, null, null, null, null, true, null, null, false, null, null, null, new ConfigSupplier(28), 522206);
                    option.show(activity5);
                    return UnitObject.instance;
                }
                // Opens the VOD item through the navigator passed as payload.
                case 20: {
                    VodItem valueChange = (VodItem) capture;
                    ((ActivityNavigator) payload).openItem(valueChange, 0, 0, false, 0, 1);
                    return UnitObject.instance;
                }
                // Reopens the screen's current group, focused on the given item or on one of its
                // neighbours.
                default: {
                    VodScreen screen = (VodScreen) payload;
                    VodItem item = (VodItem) capture;
                    // Nothing happens unless the screen is ready and has a player view.
                    if (screen.isReady() && screen.playerView != null) {
                        DpadListController<VodItem> var = screen.sideList;
                        List items = null;
                        // The side list is used when it contains the item; otherwise the main list
                        // is used.
                        if (var != null && var.items.contains(item)) {
                            var = screen.sideList;
                            if (var != null) items = var.items;
                        } else {
                            var = screen.mainList;
                            items = var.items;
                        }
                        // A null list becomes an empty one so indexOf still works and returns -1.
                        if (items == null) items = EmptyCollections.instance;
                        boolean current1 = false;
                        int currentIndex = items.indexOf(item);
                        // The item is swapped for a neighbour when it is missing from the list, or
                        // when the navigator can open it and is not locked.
                        if (currentIndex >= 0) {
                            ActivityNavigator nav2 = Analytics.navigator;
                            if (nav2.canOpen(item) && !nav2.locked) {
                                current1 = true;
                            }
                        } else {
                            current1 = true;
                        }
                        VodItem current = screen.currentGroup;
                        if (current1) {
                            // The next item is taken, or the previous one when there is no next.
                            // With 5 items, index 2 gives 3 and index 4 gives 3. A missing item
                            // (-1) gives index 0, or null for an empty list.
                            item = (VodItem) ListUtils.getOrNull(currentIndex + 1, items);
                            if (item == null) {
                                item = (VodItem) ListUtils.getOrNull(currentIndex - 1, items);
                            }
                        }
                        // openGroup gets the current group and the chosen item, which may be null
                        // when no neighbour exists.
                        VodScreen.openGroup(screen, current, item, 4);
                    }
                    return UnitObject.instance;
                }
            }
        } catch (Throwable thrown) {
            // Each throwable is rethrown as it is; sneakyThrow's return type is there only so this
            // line can be written as a throw.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown unwrapped
        // even when it is a checked exception.
        throw (T) thrown;
    }
}

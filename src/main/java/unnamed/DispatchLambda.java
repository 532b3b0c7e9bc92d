/*
 * Runs one action per caseId, 0 to 14, when invoke() is called; any other value runs the default
 * branch. Each case takes its inputs from arg and context and casts them to its own types. Several
 * cases post follow-up work to TaskUtils.mainHandler, case 0 dispatches an HTTP request through
 * ServiceLocator, and case 11 runs a channel search that a later search can cut short. Every case
 * returns UnitObject.instance except case 14, which returns a Boolean.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.text.InputType;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayer;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.recording.PlayVodRunnable;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingServer;
import studio.daldefen.ottnavigator.recording.RecordingStorage;

public final class DispatchLambda implements Action {
    /**
     * Chooses the branch in invoke(); it is fixed at construction.
     */
    public final int caseId;

    /**
     * arg and context must have the types the chosen case casts to; otherwise invoke() throws
     * ClassCastException.
     */
    public DispatchLambda(Object arg, int i, Object context) {
        this.caseId = i;
        this.arg = arg;
        this.context = context;
    }

    /**
     * Always runs case 13: context is the activity, and arg is the code passed to loadChannelIds.
     */
    public DispatchLambda(StudioActivity studioActivity, String str) {
        this.caseId = 13;
        this.context = studioActivity;
        this.arg = str;
    }

    public final Object arg;
    public final Object context;

    @Override
    public final Object invoke() {
        // Stays false. It is the boolean passed to RecordingServer.getUrl in case 10 and to
        // TextInputDialog in case 12.
        boolean shouldShow = false;
        switch (caseId) {
            // Case 0 sends arg as a code together with the current account's name. With no
            // account, or no name, nothing is sent.
            case 0: {
                String code = (String) arg;
                HandlerPostAction result = (HandlerPostAction) context;
                AccountState account = Session3.current;
                if (account != null) {
                    String accountKey = account.name;
                    if (accountKey != null) {
                        // Both parameter keys come from encoded string tables, and the request URL
                        // and method below are read the same way.
                        Map<String, String> params = MapUtils.mapOf(new KotlinPair[]{new KotlinPair<>(StringDecoder12.decodeString(1), accountKey), new KotlinPair<>(StringTable32.decodeString(2), code)});
                        String url = EncodedStrings.decode(2);
                        String method = XorStringTableB.decode(1);
                        HttpRequest request = new HttpRequest(url, method, params, false);
                        CallbackAdapter4 errorHandler = new CallbackAdapter4(result, request);
                        // Success and failure both go through callbacks built on errorHandler,
                        // which wraps result and the request.
                        ServiceLocator.getInstance().dispatch(request, new SuccessCallback(errorHandler, request), new ErrorCallback(errorHandler, request));
                        return UnitObject.instance;
                    }
                }
                return UnitObject.instance;
            }
            // Case 1 opens a PIN prompt for the category's key, using three editor labels from
            // SettingsDefaults2.
            case 1: {
                Category category = (Category) arg;
                Activity activity2 = (Activity) context;
                List<Labels> categoryEditorLabels = Arrays.asList(new Labels[]{SettingsDefaults2.primaryEditorLabel, SettingsDefaults2.secondaryEditorLabel, SettingsDefaults2.tertiaryEditorLabel});
                LauncherMenuController.MenuHelper.promptPinSimple(LauncherMenuController.helper, category.key, categoryEditorLabels, activity2);
                return UnitObject.instance;
            }
            case 2:
                ((ChannelManageDialog) arg).checkAndShow((Activity) context);
                return UnitObject.instance;
            case 3: {
                AppLifecycle item = (AppLifecycle) arg;
                ActivityContext activity3 = (ActivityContext) context;
                item.onClick.invoke(activity3);
                return UnitObject.instance;
            }
            // Case 4 stores a tunnelling value under "tun": -1 when source.tunneled is
            // Boolean.TRUE, and 1 otherwise, including when it is null.
            case 4: {
                AppPanel appPanel = (AppPanel) arg;
                ExoPlaybackSource source = (ExoPlaybackSource) context;
                ChannelData options = appPanel.controller.channel.getCachedInfo();
                int tunnelMode = -1;
                if (!Objects2.areEqual(source.tunneled, Boolean.TRUE)) {
                    tunnelMode = 1;
                }
                Integer tunnelValue = tunnelMode;
                options.putValue(tunnelMode == 0 ? null : tunnelValue, "tun");
                ChannelRepository channelRepository = Analytics.channelRepository;
                // The repository's current entry and loader are cleared before the reload action
                // is scheduled on PlayerEngine.
                channelRepository.current = null;
                channelRepository.loader.reset();
                PlayerEngine.instance.schedule(1, appPanel.controller, new ActionFactory(6, appPanel));
                return UnitObject.instance;
            }
            // Case 5 toggles one key in the saved comma-separated category list. For example, keys
            // a,b with key b give "a", and with key c give "a,b,c", since a new key is appended
            // last.
            case 5: {
                AppPanel.SettingKey settingKey = (AppPanel.SettingKey) context;
                Collection categoryList = (Collection) AppPanel.selectedCategoryKeys();
                List mutableList = new ArrayList(categoryList);
                String categoryKey = settingKey.key;
                if (mutableList.contains(categoryKey)) {
                    mutableList.remove(categoryKey);
                } else {
                    mutableList.add(categoryKey);
                }
                SettingsDefaults2.categoryKeysSetting.set(ListUtils.joinToString(mutableList, ",", null, null, null, 62));
                return UnitObject.instance;
            }
            // Case 6 builds a guide item for the channel and updates the TextView from the main
            // handler.
            case 6: {
                Channel channel = (Channel) arg;
                TextView content = (TextView) context;
                ChannelListManager channelListState = Analytics.channelList;
                ListItem listItem = ChannelListManager.createGuideItem(channelListState, channel, false, 0L, 6);
                // The delay is -1, so the post branch runs and the update is queued without delay;
                // the same holds in cases 8 and 10.
                long millis = ((Number) Integer.valueOf(-1)).longValue();
                ItemTextUpdater updateText = new ItemTextUpdater(listItem, content);
                if (millis <= 0) {
                    TaskUtils.mainHandler.getValue().post(updateText);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(updateText, millis);
                }
                return UnitObject.instance;
            }
            // Case 7 shows a sheet of connection counts, one option per number from
            // AttrValueRange(1, 20, 1). The option whose text equals arg is marked, and picking an
            // option hands its number to ReloadAction.
            case 7: {
                String value = (String) arg;
                ItemEditor itemEditor = (ItemEditor) context;
                String title = (BaseApplication.instance != null ? BaseApplication.instance : null).getString(appnovatica.stbp.R.string.max_connections);
                SwitchTask3 addCategoryPromptHandler = new SwitchTask3(15, itemEditor);
                OptionSheet maxConnectionsSheet = new OptionSheet(12, addCategoryPromptHandler, title, false);
                for (Iterator iterator = ListUtils.toList(new AttrValueRange(1, 20, 1)).iterator(); iterator.hasNext();) {
                    int number2 = ((Number) iterator.next()).intValue();
                    String numberStr = String.valueOf(number2);
                    OptionSheet.addOption$default(maxConnectionsSheet, numberStr, null, null, false, false, null, null, null, null, null, Objects2.areEqual(value, numberStr), false, null, null, false, null, null, null, new ReloadAction(itemEditor, number2), 523262);
                }
                maxConnectionsSheet.show(itemEditor.activity);
                return UnitObject.instance;
            }
            // Case 8 checks whether the host name in arg resolves. getByName may block on a
            // network lookup, and the outcome is posted to the main handler.
            case 8: {
                String serverAddress = (String) arg;
                HostLookupListener action = (HostLookupListener) context;
                try {
                    InetAddress.getByName(serverAddress);
                    long millis2 = ((Number) Integer.valueOf(-1)).longValue();
                    HostResolvedRunnable onResolved = new HostResolvedRunnable(action);
                    if (millis2 <= 0) {
                        TaskUtils.mainHandler.getValue().post(onResolved);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(onResolved, millis2);
                    }
                } catch (UnknownHostException ex) {
                    long millis3 = ((Number) Integer.valueOf(-1)).longValue();
                    HostUnresolvedRunnable onUnresolved = new HostUnresolvedRunnable(action);
                    if (millis3 <= 0) {
                        TaskUtils.mainHandler.getValue().post(onUnresolved);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(onUnresolved, millis3);
                    }
                }
                return UnitObject.instance;
            }
            // Case 9 runs the optional onClose action first, then shows the channel picker on the
            // activity.
            case 9: {
                Action onClose = (Action) arg;
                Activity activity5 = (Activity) context;
                if (onClose != null) {
                    onClose.invoke();
                }
                new ChannelPickerDialog(null, null, null, new SuccessCallback(5, activity5), new ActivityInvoker(activity5), null, false, 207).show(activity5);
                return UnitObject.instance;
            }
            // Case 10 plays a recording. A URL is requested from RecordingServer only when
            // RecordingStorage reports that the recording exists; otherwise null is passed on.
            case 10: {
                Recording recording = (Recording) arg;
                Activity activity6 = (Activity) context;
                String urlAbsolute = RecordingStorage.exists(recording) ? RecordingServer.INSTANCE.getUrl(recording, shouldShow) : null;
                long delayMs = ((Number) Integer.valueOf(-1)).longValue();
                // The runnable holds the activity both weakly and directly; a null activity gives
                // a null reference.
                PlayVodRunnable runnable = new PlayVodRunnable(activity6 != null ? new WeakReference(activity6) : null, urlAbsolute, activity6, recording);
                if (delayMs <= 0) {
                    TaskUtils.mainHandler.getValue().post(runnable);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(runnable, delayMs);
                }
                return UnitObject.instance;
            }
            // Case 11 streams search matches to handler, which can return false to stop the whole
            // search.
            case 11: {
                List searchWords = (List) arg;
                SearchResultHandler handler = (SearchResultHandler) context;
                AtomicInteger searchCycle = ChannelSearch.searchCycle;
                // Each search takes a new cycle number. A later search increments it, and this one
                // stops at its next check.
                int cycle = searchCycle.incrementAndGet();
                ChannelFilters.ChannelComparator comparator = ChannelFilters.comparator(null);
                // Membership in this sorted set is decided by the comparator, so a channel listed
                // in several categories is reported once.
                ConcurrentSkipListSet<Channel> resultSet = new ConcurrentSkipListSet<>(comparator);
                List<Category> categoriesSnapshot = ChannelListManager.getBrowsableCategories();
                // Non-matching channels, in first-seen order and without repeats, are handed to
                // Analytics.processDeferred at the end.
                Set<Channel> deferredSet = new LinkedHashSet<>();
                // A newer search bumps the cycle and stops this one.
                for (Category cat : categoriesSnapshot) {
                    if (cycle != searchCycle.get()) break;
                    for (Channel channel : (List<Channel>) ChannelListManager.queryChannels(Analytics.channelList, cat, false, false, false, false, 62)) {
                        if (!resultSet.contains(channel)) {
                            // This break leaves only the inner loop; the outer check then ends the
                            // category pass.
                            if (cycle != searchCycle.get()) break;
                            if (ChannelSearch.matches(channel.tag, searchWords)) {
                                resultSet.add(channel);
                                if (!handler.invoke(channel)) {
                                    return UnitObject.instance;
                                }
                            } else {
                                deferredSet.add(channel);
                            }
                        }
                    }
                }
                // The preference defaults to true. This extra pass also skips hidden channels,
                // which the category pass does not check.
                if (Prefs.includeExtraChannels.get(true)) {
                    // Mask 59 keeps orderByOtt: every indexed channel, unfiltered.
                    for (Channel channel2 : (List<Channel>) ChannelListManager.queryChannels(Analytics.channelList, null, false, true, false, false, 59)) {
                        if (cycle != searchCycle.get()) break;
                        if (!resultSet.contains(channel2) && !channel2.isHidden() && ChannelSearch.matches(channel2.tag, searchWords)) {
                            resultSet.add(channel2);
                            if (!handler.invoke(channel2)) {
                                return UnitObject.instance;
                            }
                        }
                    }
                }
                // Deferred channels reach processDeferred even after the cycle has changed;
                // SeenKeyFilter receives the cycle number along with the result set and handler.
                List<Channel> deferredList = ListUtils.toList(deferredSet);
                SeenKeyFilter isIncludedLambda = new SeenKeyFilter(resultSet, cycle, searchWords, handler);
                Analytics.processDeferred(deferredList, isIncludedLambda);
                return UnitObject.instance;
            }
            // Case 12 detaches the cast sheet and asks for URI-typed text input, passing
            // DialogAction(5, activity7) to show().
            case 12: {
                OptionSheet sheet = (OptionSheet) arg;
                Activity activity7 = (Activity) context;
                CastManager.detachDialog(sheet);
                String addCastPromptTitle = (BaseApplication.instance == null ? null : BaseApplication.instance).getString(appnovatica.stbp.R.string.send_to_tv_add);
                TextInputDialog addCastDialog = new TextInputDialog(addCastPromptTitle, shouldShow, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI, null, 10);
                TextInputDialog.setInputTextDefaults(addCastDialog, null, 1);
                addCastDialog.show(activity7, null, new DialogAction(5, activity7));
                return UnitObject.instance;
            }
            case 13: {
                StudioActivity activity = (StudioActivity) context;
                String code = (String) arg;
                activity.loadChannelIds(code, true);
                return UnitObject.instance;
            }
            // Case 14 returns whether child is one of navigator's current items, compared by
            // identity. An empty collection returns false at once.
            case 14: {
                ActivityNavigator navigator = (ActivityNavigator) arg;
                CacheIndex child = (CacheIndex) context;
                Iterable items = (Iterable) navigator.items.current();
                if ((items instanceof Collection) && ((Collection) items).isEmpty()) {
                    return false;
                }
                Iterator its = items.iterator();
                while (its.hasNext()) {
                    if (((CacheIndex) its.next()) == child) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                VodPlayer vodPlayer = (VodPlayer) arg;
                // The sleep timer's row (VodPlayer.showSleepTimerMenu): its minutes (null: the
                // default), counted from now (wall-clock time shifted by TaskUtils.retryDelay).
                vodPlayer.sleepTimerMinutes = (Integer) context;
                vodPlayer.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
                return UnitObject.instance;
            }
        }
    }
}

/*
 * Bundles many small callbacks into one Action. The kind chosen at construction selects a switch
 * branch, and the target is cast to the type that branch expects, so a kind and target that do not
 * match throw ClassCastException on invoke. Most branches perform a side effect and return the
 * unit object. Others return a value, such as lowercase text, a color list, a view, a boolean, a
 * built value or a cached value, or they return null. The constructor taking a ProgramEntry uses
 * kind 24, which falls to the default branch that saves the recent programs list.
 */
package unnamed;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.recording.RecordingsAdapter;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class SwitchTask3 implements Action {
  public final Object target;

  /**
   * Kinds 0 to 23 each have a case; any other value, including 24, runs the default branch.
   */
  public final int kind;

  public SwitchTask3(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * The session tracker argument is not stored.
   */
  public SwitchTask3(ProgramEntry program, SessionTracker sessionTracker) {
    this.kind = 24;
    this.target = program;
  }

  @Override
  public final Object invoke() {
    Object obj = this.target;
    switch (this.kind) {
      // Hands the resolver the provider type that lookupType returns for string-table entry 2.
      case 0:
        ((ProviderMenu2) obj).resolver.invoke(ProviderRegistry.lookupType(StringTable30.getString(2)));
        return UnitObject.instance;
      case 1:
        Channel channel = (Channel) obj;
        ChannelRepository.setFlag(channel, false);
        return UnitObject.instance;
      case 2:
        ActivityContext activityContext = (ActivityContext) obj;
        Labels labels = SettingsDefaults2.optionBigN;
        // Flips the boolean setting; the result is the unit object only when there is an
        // onComplete action to run, otherwise null.
        labels.setValue(!labels.getBoolean());
        Action<UnitObject> action = activityContext.onComplete;
        if (action != null) {
          action.invoke();
          return UnitObject.instance;
        }
        return null;
      case 3:
        String text = CoroutineIntrinsics.trimToNull(((TextHolder) obj).entry.text);
        if (text != null) {
          if (text.length() == 0) {
            return text;
          }
          // Locale.ROOT keeps the lowercasing the same under every device locale.
          return text.toLowerCase(Locale.ROOT);
        }
        return null;
      case 4:
        GuideDialog guideDialog = (GuideDialog) obj;
        SwipeScrollRecyclerView swipeScrollRecyclerView = guideDialog.recyclerView;
        long j = -1;
        // The view is held weakly so the queued task does not keep it alive; with the delay of -1
        // the task is posted without delay.
        WeakReference weakReference = new WeakReference(swipeScrollRecyclerView);
        AdapterRefreshTask adapterRefreshTask = new AdapterRefreshTask(weakReference, guideDialog);
        if (j <= 0) {
          TaskUtils.mainHandler.getValue().post(adapterRefreshTask);
        } else {
          TaskUtils.mainHandler.getValue().postDelayed(adapterRefreshTask, j);
        }
        return UnitObject.instance;
      case 5:
        BaseApplication baseApplication = (BaseApplication) obj;
        // The checksum covers the build id and the server URL joined with the app label. It is
        // compared with the second version code, or with -1 when fewer than two exist.
        int checksum = EncodingTables.checksum(baseApplication.getBuildId(), baseApplication.getServerUrl() + baseApplication.getApplicationInfo().loadLabel(baseApplication.getPackageManager()));
        if ((baseApplication.getVersionCodes().length >= 2 ? baseApplication.getVersionCodes()[1] : -1) != checksum) {
          int flags = 0x100000 | Flags.state;
          // Listeners are notified only when bit 0x100000 was not already set, but markTampered
          // runs on every mismatch.
          if (flags != Flags.state) {
            Flags.state = flags;
            CopyOnWriteArrayList<LifecycleDispatcher.LifecycleListener> copyOnWriteArrayList = LifecycleDispatcher.listeners;
            LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
          }
          Analytics.markTampered();
        }
        return UnitObject.instance;
      case 6:
        ChannelRepository channelCacheManager = (ChannelRepository) obj;
        StringBuilderWriter serializeOptions = new StringBuilderWriter(1);
        // Channels holding only default data are left out, as the reload drops them (ChannelRepository).
        Iterable entries = (Iterable) channelCacheManager.channelInfos.filterEntries((key, data) -> !data.isDefault());
        // Initial capacity comes from the entry count, with 10 as the fallback, and never goes
        // below 16; LinkedHashMap keeps the entries in iteration order.
        int capacity = MapUtils.capacityFor(IterableUtils.sizeOrDefault(entries, 10));
        Map map = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (ThreadSafeCache.Entry entry : (Iterable<ThreadSafeCache.Entry>) entries) {
          map.put(entry.key, ((ChannelData) entry.value).toJson(serializeOptions));
        }
        LogHub.CHANNEL_DATA.save(new LogEvent(null, map, null, 11));
        return UnitObject.instance;
      case 7:
        OutlineTextView outlineTextView = (OutlineTextView) obj;
        int color = outlineTextView.getTextColors().getDefaultColor();
        // Blends the default text color with a fixed color at weight 0.75 and wraps the result as
        // a single-color list.
        return ColorStateList.valueOf(ColorUtils.blend(0.75f, color, -1073741824));
      case 8:
        PlayerActivity playerActivity = (PlayerActivity) obj;
        int defaultFlags = PlayerActivity.DEFAULT_FLAGS;
        return (ImageView) playerActivity.findViewById(NPFog.d(2137089806));
      case 9:
        PlayerHud playerHud = (PlayerHud) obj;
        // Marks the user active before resetting the activity's inactivity timers.
        playerHud.userActive = true;
        PlayerActivity hudActivity = null;
        if (playerHud.activity != null) {
          hudActivity = playerHud.activity;
        }
        int hudFlags = PlayerActivity.DEFAULT_FLAGS;
        hudActivity.resetInactivityTimers(true);
        return UnitObject.instance;
      case 10:
        AppPanel.SettingKey key = (AppPanel.SettingKey) obj;
        Labels labels2 = SettingsDefaults2.optionBigG;
        ArrayList ids = new ArrayList((Collection) SettingsHelper.readList(labels2));
        // Toggles the id, removing it if present and appending it otherwise: with ids a,b the id b
        // leaves a, and the id c gives a,b,c.
        if (!ids.remove(key.id)) {
          ids.add(key.id);
        }
        labels2.setValue(ListUtils.join(ids, ",", null, null, null, 62));
        return UnitObject.instance;
      case 11:
        AppPanel appPanel = (AppPanel) obj;
        PlaybackController playbackController = appPanel.controller;
        Channel channel2 = playbackController.channel;
        Integer codec = 5;
        // The codec preference is stored for the current channel before the panel task is
        // scheduled on the player engine.
        SettingsApplier.setCodecPreference(channel2, codec);
        PlayerEngine.instance.schedule(5, playbackController, new TaskRouter(8, appPanel));
        return UnitObject.instance;
      case 12:
        PlayerPanelDialog playerPanelDialog = (PlayerPanelDialog) obj;
        PlayerKeyHandler playerKeyHandler = playerPanelDialog.activity.keyHandler;
        PlayerKeyHandler keyHandler = null;
        if (playerKeyHandler != null) {
          keyHandler = playerKeyHandler;
        }
        keyHandler.seekByKey(0, false);
        return UnitObject.instance;
      case 13:
        ProgrammeDetailDialog programmeDetailDialog = (ProgrammeDetailDialog) obj;
        Activity activity = programmeDetailDialog.activity;
        // Only a PlayerActivity host dismisses the watch dialog; any other host leaves it open.
        if ((activity != null ? activity : null) instanceof PlayerActivity) {
          WatchDialog watchDialog = programmeDetailDialog.dialog;
          WatchDialog dialog = null;
          if (watchDialog != null) {
            dialog = watchDialog;
          }
          dialog.dismiss();
        }
        return UnitObject.instance;
      case 14:
        ThemeActivity themeActivity = (ThemeActivity) obj;
        themeActivity.showAll = !themeActivity.showAll;
        themeActivity.rebuild();
        return UnitObject.instance;
      case 15:
        ((ItemEditor) obj).buildMenu();
        return UnitObject.instance;
      case 16:
        String str = ((ProviderRegistry.ProviderEntry) obj).token;
        // Without a token nothing is built and null is returned; otherwise the token becomes one
        // path segment among fixed segments.
        if (str != null) {
          PatternHolder2 patternHolder2 = UrlBuilder.DOUBLE_SCHEME_PATTERN;
          UrlBuilder.UrlFactory urlFactory = null;
          UrlBuilder urlBuilder = urlFactory.createUrlFlagged(4, EncodedStrings2.decode(1));
          UrlBuilder.appendPath(urlBuilder, EncodedStrings5.decode(4));
          UrlBuilder.appendPath(urlBuilder, EncodedStrings3.get(2));
          UrlBuilder.appendPath(urlBuilder, str);
          UrlBuilder.appendPath(urlBuilder, CodecLabelExo.decode(1));
          return urlBuilder.builder.build();
        }
        return null;
      case 17:
        ((RecordingsAdapter) obj).refresh(true);
        return UnitObject.instance;
      case 18:
        PlaybackController playbackController2 = ((PlaybackControllerRef) obj).controller;
        PlayerLayerOverlayView playerLayerOverlayView = playbackController2.activity.overlayView;
        (playerLayerOverlayView != null ? playerLayerOverlayView : null).setLayer(null);
        playbackController2.dispatchEvent(InputEvent2.OVERLAY_CLOSED);
        return UnitObject.instance;
      case 19:
        WatchDialog watchDialog2 = ((PlayerFocusHost) obj).dialog;
        WatchDialog shownDialog = null;
        if (watchDialog2 != null) {
          shownDialog = watchDialog2;
        }
        return Boolean.valueOf(shownDialog.isShowing());
      case 20:
        RecyclerOwner recyclerOwner = (RecyclerOwner) obj;
        // The selection is cleared first so the refresh runs with nothing selected.
        recyclerOwner.selection = null;
        recyclerOwner.refresh();
        return UnitObject.instance;
      case 21:
        ActivityNavigator activityNavigator = (ActivityNavigator) obj;
        // State is saved and finished is set before the home categories are refreshed; the
        // navigator closes only when closeOnFinish is set.
        activityNavigator.saveState();
        activityNavigator.finished = true;
        HomeCategoryCache.requestRefresh(true, true);
        if (activityNavigator.closeOnFinish) {
          activityNavigator.close();
        }
        return UnitObject.instance;
      case 22:
        VodPlayMenu vodPlayMenu = (VodPlayMenu) obj;
        // Clears the pending subtitle request before reselecting track type 3 and reopening.
        vodPlayMenu.playerState.state.subtitleRequest = null;
        vodPlayMenu.selectTrackAndReopen(3, null);
        return UnitObject.instance;
      case 23:
        return ((CacheOwner.Holder) obj).value;
      default:
        ProgramEntry programEntry = (ProgramEntry) obj;
        Collection single = Collections.singletonList(programEntry);
        Iterable currentList = SessionTracker.getCurrentList();
        // Puts this entry first and drops older entries for the same episode, keeping at most 50.
        ArrayList others = new ArrayList();
        for (Object item : currentList) {
          ProgramEntry other = (ProgramEntry) item;
          // Entries match on title, season number, episode number and episode title: list [X s1e2,
          // Y] with a new X s1e2 saves [new X s1e2, Y].
          if (Checks.areEqual(other.title, programEntry.title) && other.seasonNumber == programEntry.seasonNumber && other.episodeNumber == programEntry.episodeNumber && Checks.areEqual(other.episodeTitle, programEntry.episodeTitle)) {
            continue;
          }
          others.add(item);
        }
        LogHub.RECENT_PROGRAMS.save(new LogEvent(null, null, new EpgsPacket(ListUtils.take(ListUtils.plus(single, others), 50)), 7));
        return UnitObject.instance;
    }
  }
}

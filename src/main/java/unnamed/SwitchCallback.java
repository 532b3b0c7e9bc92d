/*
 * One class stands in for many unrelated callbacks: switching_field picks a branch of
 * invoke(Object), which casts target and the argument to the types that branch expects, so a
 * mismatched pairing fails with ClassCastException. The four-argument constructor stores its mode
 * in the same field and is used with invoke(), which calls target as a Function1. Most branches
 * return UnitObject.instance; branches 3, 5, 7 and 11 answer with a Boolean and 6 passes back what
 * the target returns.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.View;
import com.google.android.exoplayer2.C;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayer;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/** Shared callback whose behaviour is picked by {@link #switching_field}. */
public final class SwitchCallback implements Callback1, Action {

    public final int switching_field;

    public final Object target;

    /** The account server's key and the value stored under it (null to read it): SwitchFunction kinds 0 and 1. */
    public final String key;
    public final String value;

    /**
     * key and value stay null; only target and the branch number are set.
     */
    public SwitchCallback(int switchingField, Object target) {
        this.switching_field = switchingField;
        this.target = target;
        this.key = null;
        this.value = null;
    }

    /** A request to the account server for key: mode 0 stores value and tells callback whether it did, mode 1 hands callback the server's answer. */
    public SwitchCallback(String key, String value, Object callback, int mode) {
        // mode doubles as the branch number, so such an instance reaching invoke(Object) would
        // take branch 0 or 1.
        this.switching_field = mode;
        this.target = callback;
        this.key = key;
        this.value = value;
    }

    /**
     * Sends the request. The account server is the licence server's, whose stand-in refuses: mode
     * 0's callback hears that nothing was stored, mode 1's gets no answer.
     */
    @Override
    public final Object invoke() {
        ((Function1) this.target).invoke(this.switching_field == 0 ? Boolean.FALSE : null);
        return UnitObject.instance;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean frequent;
        Object value = null;
        boolean result = false;
        ScrollController scrollController = null;
        VodPlayer.PlaybackState playbackState = null;
        switch (this.switching_field) {
            case 0:
                Function1 handler = (Function1) this.target;
                String text = (String) obj;
                // Case 0 passes TRUE or FALSE only for the exact words after trimming: " true\n"
                // gives TRUE, while "True", "yes" or null give null.
                if (text != null) {
                    String string = StringUtils.trim(text).toString();
                    if (string != null) {
                        if (string.equals("true")) {
                            value = Boolean.TRUE;
                        } else if (string.equals("false")) {
                            value = Boolean.FALSE;
                        }
                    }
                }
                handler.invoke(value);
                return UnitObject.instance;
            case 1:
                ((GuideDialog) this.target).selectGroup((Category) obj, null);
                return UnitObject.instance;
            case 2:
                PlayerKeyHandler playerKeyHandler = (PlayerKeyHandler) this.target;
                Channel channel = (Channel) obj;
                // Case 2 applies the channel to the key handler's playback.
                SettingsHelper.applyChannel(channel, playerKeyHandler.playback);
                return UnitObject.instance;
            case 3:
                MainController mainController = (MainController) this.target;
                View view = (View) obj;
                // Case 3 reports whether the view's tag matches the controller's selected tag.
                return Boolean.valueOf(Objects2.areEqual(view.getTag(), mainController.selectedTag));
            case 4:
                SpeedOverlay speedOverlay = (SpeedOverlay) this.target;
                ActivityContext activityContext = (ActivityContext) obj;
                // Case 4 reloads the transfer rate from settings before refreshing the overlay
                // texts that show it.
                speedOverlay.txRate = SettingsDefaults2.transferRateOption.get();
                speedOverlay.updateRateTexts();
                return UnitObject.instance;
            case 5:
                WatchDialog watchDialog = (WatchDialog) this.target;
                WeakReference weakReference = (WeakReference) obj;
                // Case 5 is true when the reference is cleared or points at this dialog, false
                // only when it holds some other object.
                if (weakReference.get() != null && weakReference.get() != watchDialog) {
                    result = false;
                } else {
                    result = true;
                }
                return Boolean.valueOf(result);
            case 6:
                // Case 6 hands back openFirstReachable's result unchanged.
                return ((PlaylistSource) this.target).openFirstReachable((String) obj);
            case 7:
                Counter counter = (Counter) this.target;
                String candidate = (String) obj;
                // Case 7 accepts a candidate only while remaining is positive and the candidate
                // lacks StringConstants2.getString(0), decrementing on each accept: with remaining
                // 2, the first two qualifying candidates get true and all later ones false.
                if (counter.remaining > 0 && !StringUtils.contains(candidate, StringConstants2.getString(0), false)) {
                    counter.remaining--;
                    result = true;
                }
                return Boolean.valueOf(result);
            case 8:
                SubtitleTrack subtitleTrack = (SubtitleTrack) this.target;
                long offset = ((Long) obj).longValue();
                // Case 8 records readiness and offset first, so the task scheduled when a source
                // exists sees them.
                subtitleTrack.ready = true;
                subtitleTrack.offset = offset;
                if (subtitleTrack.source != null) {
                    SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                    TaskUtils.schedule2(new ActionRunner4(8, subtitleTrack));
                }
                return UnitObject.instance;
            case 9:
                ((Function1) this.target).invoke((String) obj);
                return UnitObject.instance;
            case 10:
                VodPlayMenu vodPlayMenu = (VodPlayMenu) this.target;
                String subtitleUrl = (String) obj;
                VodPlayer vodPlayer = vodPlayMenu.playerState;
                // Case 10 clears the text track override, unhides the controls and the subtitle
                // view, then stores a new SubtitleTrack for the URL as the playback state's
                // pending subtitle request.
                PlayerFactory.setTrackOverride(vodPlayer.player, vodPlayer.trackSelector, C.TRACK_TYPE_TEXT, null);
                VodPlayer vodPlayer2 = vodPlayMenu.playerState;
                vodPlayer2.controlsHidden = false;
                VodPlayer.PlayerViews playerViews = vodPlayer2.views;
                (playerViews == null ? null : playerViews).subtitleView.setVisibility(View.VISIBLE);
                VodPlayer.PlaybackState playbackState2 = vodPlayer2.state;
                if (playbackState2 != null) {
                    playbackState = playbackState2;
                    value = playbackState;
                }
                playbackState.subtitleRequest = new SubtitleTrack(subtitleUrl, null, null, null, 30);
                return UnitObject.instance;
            case 11:
                TagWeightStats tagWeightStats = (TagWeightStats) this.target;
                // Case 11 looks up the entry's numeric key as a string; it counts as frequent when
                // seen at least twice, so key 7 with count 1, or with no count, gives false.
                int key = ((Number) ((Map.Entry) obj).getKey()).intValue();
                Integer num = tagWeightStats.tokenCounts.get("" + key);
                if ((num != null ? num.intValue() : 0) < 2) {
                    frequent = false;
                } else {
                    frequent = true;
                }
                return Boolean.valueOf(frequent);
            case 12:
                VodScreen vodScreen = (VodScreen) this.target;
                VodItem vodItem = (VodItem) obj;
                ShowDescriptionView showDescriptionView = vodScreen.descView;
                // Case 12 refreshes the description and shows the item in the poster holder only
                // while the description view is visible; the counter updates either way.
                if ((showDescriptionView == null ? null : showDescriptionView).getVisibility() == View.VISIBLE) {
                    ShowDescriptionView showDescriptionView2 = vodScreen.descView;
                    ShowDescriptionView.scheduleUpdate(showDescriptionView2 == null ? null : showDescriptionView2, vodItem, new ActionCallback(vodScreen, 11, vodItem), 6);
                    ScrollController scrollController2 = vodScreen.posterHolder;
                    if (scrollController2 != null) {
                        scrollController = scrollController2;
                        value = scrollController;
                    }
                    scrollController.showItem(vodItem, vodScreen.currentGroup);
                }
                vodScreen.updateCounter();
                return UnitObject.instance;
            default:
                ((ArrayList) this.target).add((ItemCollector.Item) obj);
                return UnitObject.instance;
        }
    }
}

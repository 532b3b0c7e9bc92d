/*
 * Packs many small deferred actions into one class. The kind given at construction picks a case in
 * invoke, which casts target to the type that case expects and acts on it. Most cases cause a side
 * effect and return the unit value. Others return a ConfigSnapshot, the target view, a pair, a
 * pixel width, a Boolean, a text line or a new text view. A target of the wrong type for its kind
 * fails with ClassCastException.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Process;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.videolan.libvlc.MediaPlayer;

import studio.daldefen.ottnavigator.MainActivity2;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;
import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

public final class SwitchAction2 implements Action {
    /**
     * Values 0 to 25 each have their own case; any other value, including a negative one, runs the
     * default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the case chosen by kind, for example a String for kind 4 or a
     * MainController for kind 10.
     */
    public final Object target;

    @Override // unnamed.Action
    public final Object invoke() {
        WatchDialog watchDialog = null;
        PlayerEngine playerEngine = null;
        LinearLayout linearLayout = null;
        switch (this.kind) {
            case 0:
                ((SettingsScreen2) this.target).showPremiumSettings();
                return UnitObject.instance;
            case 1:
                // This always evaluates to -1, so the prompt task is always posted without delay.
                long delay = Integer.valueOf(-1).longValue();
                PasswordPromptDialog.PromptTask promptTask = new PasswordPromptDialog.PromptTask((PasswordPromptDialog) this.target);
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(promptTask);
                } else {
                    TaskUtils.mainHandler.getValue().postDelayed(promptTask, delay);
                }
                return UnitObject.instance;
            case 2:
                ActionTask task = (ActionTask) this.target;
                Tracer.enter();
                task.invoke();
                return UnitObject.instance;
            case 3:
                ((ProviderMenu2) this.target).showMenu(null);
                return UnitObject.instance;
            case 4:
                String str = (String) this.target;
                String string;
                // A target equal to the first decoded constant always gets the same string; any
                // other target gets a random pick.
                if (Objects2.areEqual(str, StringDecoder82.decode(1))) {
                    string = StringDecoderX.decode(1);
                } else {
                    // roll 1..100 and pick by band: 1-40, 41-80, 81-100
                    int roll = RandomSource.DEFAULT.nextInt(1, 101);
                    // A roll of 40 picks LowBandStrings, 41 picks StringDecoderX and 81 picks
                    // HighBandStrings. nextInt(1, 101) excludes 101, so the bands hold 40, 40 and
                    // 20 of the 100 possible values.
                    string = 1 <= roll && roll < 41 ? LowBandStrings.decode(1)
                            : 41 <= roll && roll < 81 ? StringDecoderX.decode(1) : HighBandStrings.decode(4);
                }
                String decode = LookupStrings.decode(0);
                String decode2 = StringDecoder2.decode(1);
                // The snapshot pairs the chosen string with two decoded values that do not depend
                // on the roll.
                return new ConfigSnapshot(string, decode, decode2);
            case 5:
                ((JpegFileCache) this.target).loadEntries();
                return UnitObject.instance;
            case 6:
                return (View) this.target;
            case 7:
                ((ActionRunner) this.target).invoke();
                return UnitObject.instance;
            case 8:
                Action action = (Action) this.target;
                // A null action is allowed here and is simply skipped.
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            case 9:
                // The category is paired with a null second element.
                return new KotlinPair((Category) this.target, null);
            case 10:
                MainController mainController = (MainController) this.target;
                // The same host activity is given to the new ResultHolder and to the posted
                // DispatchTask8.
                FragmentActivity hostActivity = mainController.getHostActivity();
                ResultHolder resultHolder = new ResultHolder(hostActivity);
                TaskUtils.post(new DispatchTask8(hostActivity, resultHolder, null));
                return UnitObject.instance;
            case 11:
                // The pixel width is read from the resources of the activity reached through the
                // panel's controller.
                return Integer.valueOf(((AppPanel) this.target).controller.activity.getResources().getDimensionPixelSize(appnovatica.stbp.R.dimen.play_menu_cell_width));
            case 12:
                ((BackgroundPanel) this.target).refresh();
                return UnitObject.instance;
            case 13:
                PlayerPanelDialog panelDialog = (PlayerPanelDialog) this.target;
                Dialog dialog = panelDialog.dialog;
                // Buttons and recents are rebuilt only while the dialog is showing. The follow-up
                // TaskRunnable5 in mode 5 is queued on the panel layout instead of being run
                // inline.
                if ((dialog == null ? null : dialog).isShowing()) {
                    panelDialog.rebuildButtons();
                    panelDialog.refreshRecents();
                    LinearLayout linearLayout2 = panelDialog.panelLayout;
                    if (linearLayout2 != null) {
                        linearLayout = linearLayout2;
                    }
                    linearLayout.post(new TaskRunnable5(5, panelDialog));
                }
                return UnitObject.instance;
            case 14:
                PlayerSideMenu sideMenu = (PlayerSideMenu) this.target;
                WatchDialog dialog2 = sideMenu.dialog;
                if (dialog2 != null) {
                    watchDialog = dialog2;
                }
                // Items are repopulated only while the side menu's dialog is showing.
                if (watchDialog.isShowing()) {
                    sideMenu.populateItems();
                }
                return UnitObject.instance;
            case 15:
                PlaybackController controller = (PlaybackController) this.target;
                // Hides the overlay if one exists, then stops playback through the activity's
                // player engine.
                View view = controller.activity.overlayView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                PlayerEngine playerEngine2 = controller.activity.playerEngine;
                if (playerEngine2 != null) {
                    playerEngine = playerEngine2;
                }
                playerEngine.setPlaying(false);
                return UnitObject.instance;
            case 16:
                ((ItemEditor) this.target).buildMenu();
                return UnitObject.instance;
            case 17:
                ((CastDialogHelper) this.target).rebuild();
                return UnitObject.instance;
            case 18:
                // True exactly when the holder's value is non-null.
                return Boolean.valueOf(((Holder) this.target).value != null);
            case 19:
                MediaPlayer mediaPlayer = ((VlcPlayer) this.target).mediaPlayer;
                // The VLC player is stopped only if one exists.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                return UnitObject.instance;
            case 20:
                RecyclerOwner owner = (RecyclerOwner) this.target;
                List<KotlinPair<String, Integer>> list = RecyclerOwner.SORT_OPTIONS;
                // Refreshes only when the owner is attached and its views exist; otherwise nothing
                // happens.
                if (!owner.isAttached() || owner.views == null) {
                    return UnitObject.instance;
                }
                owner.refresh();
                return UnitObject.instance;
            case 21:
                MetadataCache2 cache = (MetadataCache2) this.target;
                // The lock makes the check and update of Compression.cache and
                // Compression.generation below a single step.
                synchronized (Compression.lock) {
                    // Logs only when this cache is still the current one and its version differs
                    // from the last logged generation. With generation 4 and version 5, it records
                    // 5 and logs; a second run with version 5 then does nothing.
                    if (Compression.cache != cache || cache.version == Compression.generation) {
                        return UnitObject.instance;
                    }
                    Compression.generation = cache.version;
                    LogHub.SHOW_METADATA.log(new LogEvent(null, null, new BytesContent(cache.serialize()), 7));
                    return UnitObject.instance;
                }
            case 22:
                // The thread drops to background priority only if it currently runs above it (a
                // value below 10). The finally block restores the original value even if the check
                // throws.
                int tid = Process.getThreadPriority(Process.myTid());
                boolean use = tid < 10;
                if (use) {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                }
                try {
                    // A home category refresh is requested only when the reflective adult-history
                    // check passes.
                    if (ReflectionChecker.INSTANCE.check(new ActivityNavigator.AdultCheck(1, (ActivityNavigator) this.target, ActivityNavigator.class, "adultInHistory", "adultInHistory(Lstudio/daldefen/db/DbPayloadWatched$WatchedRec;)Z", 0))) {
                        HomeCategoryCache.requestRefreshMasked(3, false);
                    }
                    UnitObject unitObject = UnitObject.instance;
                    return UnitObject.instance;
                } finally {
                    if (use) {
                        Process.setThreadPriority(tid);
                    }
                }
            case 23:
                // True when the activity's panel is in the Episodes state.
                return Boolean.valueOf(((MainActivity2) this.target).panel == MainActivity2.PanelState.Episodes);
            case 24:
                VodItem vodItem = (VodItem) this.target;
                Typeface typeface = VodCardViewHolder.fontBold;
                return VodCardViewHolder.CardText.buildInfoLine(vodItem);
            case 25:
                VodScreen vodScreen = (VodScreen) this.target;
                // goBack runs only if the screen is attached and has an adapter.
                if (vodScreen.isAttached() && vodScreen.adapter != null) {
                    vodScreen.goBack();
                }
                return UnitObject.instance;
            default:
                // Every kind not matched above ends here. It builds a new outline text view sized
                // in pixels from the theme's huge font dimension and set in the clear font.
                VoiceSearchController voiceController = (VoiceSearchController) this.target;
                TextView outlineTextView = new OutlineTextView(voiceController.activity, null, 0, 6, null);
                Activity activity = voiceController.activity;
                outlineTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getThemeDimension(appnovatica.stbp.R.attr.font_huge, activity));
                outlineTextView.setTypeface(androidx.core.content.res.ResourcesCompat.getFont(activity, appnovatica.stbp.R.font.clear));
                return outlineTextView;
        }
    }

    /**
     * Nothing checks that kind and target match; a mismatch shows up only when invoke casts the
     * target.
     */
    public SwitchAction2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}

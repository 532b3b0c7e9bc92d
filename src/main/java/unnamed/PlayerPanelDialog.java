/*
 * Builds and runs the player's bottom-sheet panel: a second PlayerHud fed from the activity's HUD,
 * a row of buttons for the pinned settings followed by a "more" button and, in the split layout, a
 * recent-channels button, plus a horizontal recents strip. show must run first, since it calls
 * super.show to create the dialog and sets panelLayout and hud, which rebuildButtons, addButton
 * and refreshRecents then use. Key presses stamp lastInteraction, which isTransparentBackground
 * weighs against the activity's hudShowTime to close the panel once the auto-hide delay has
 * passed.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import unnamed.ChannelPlayerView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class PlayerPanelDialog extends BaseDialog {
    /**
     * Taken from the playback controller at construction, so host and activity belong to the same
     * player.
     */
    public final PlayerActivity activity;
    /**
     * Row that holds the panel buttons; null until show looks it up, so rebuildButtons and
     * addButton only work after show.
     */
    public LinearLayout panelLayout;
    public PlayerHud hud;
    /**
     * This and hudShowTime are compared against System.currentTimeMillis() plus
     * TaskUtils.retryDelay, so every timestamp here must add the same offset.
     */
    public long lastInteraction = System.currentTimeMillis() + TaskUtils.retryDelay;
    /**
     * Pinned setting keys behind the buttons, replaced on each rebuildButtons; empty before the
     * first one.
     */
    public List<? extends AppPanel.SettingKey> items = EmptyList.INSTANCE;
    public final PlaybackController host;

    public PlayerPanelDialog(PlaybackController playback) {
        super(1);
        this.host = playback;
        this.activity = playback.activity;
    }

    /**
     * data.first goes to the icon view and data.second, which must be a non-null String, to the
     * label. Only a lowercase first letter is changed: "audio" becomes the titlecased 'a' plus
     * "udio" from index 1, while "Audio" or "" are set as they are.
     */
    public static void bindButton(View v, KotlinPair data) {
        SettingsHelper.setChannelIcon((ChannelIconView) v.findViewById(NPFog.d(2137090751)), data.first);
        TextView labelView = (TextView) v.findViewById(NPFog.d(2137090750));
        String label = (String) data.second;
        if (!label.isEmpty()) {
            char c0 = label.charAt(0);
            // Capitalise the first letter of the label
            label = StringConcat.appendTail(new StringBuilder(),
                    Character.isLowerCase(c0) ? CharUtils.titlecase(c0, Locale.getDefault()) : String.valueOf(c0), label, 1);
        }
        labelView.setText(label);
    }

    /**
     * The target y is half of target's height while target is visible and unfocused, else 0; a 200
     * px tall unfocused target moves hud to 100. Returning early when hud already sits at y skips
     * a needless cancel and restart.
     */
    public static final void animateTranslation(View target, View hud, boolean animated) {
        float y = 0.0f;
        if (target.getVisibility() == View.VISIBLE && !target.hasFocus()) {
            y = target.getHeight() / 2.0f;
        }
        if (hud.getTranslationY() == y) {
            return;
        }
        // Cancelling first keeps an earlier animation from overwriting the new position; with
        // animated false or animation level 0 the move is instant.
        hud.animate().cancel();
        if (animated && Prefs.animationLevel.getInt() > 0) {
            hud.animate().translationY(y).setDuration(150L).start();
        } else {
            hud.setTranslationY(y);
        }
    }

    /**
     * Buttons that should not show are made INVISIBLE rather than GONE, so they keep their slot
     * and the row does not shift. The title of input becomes the content description.
     */
    public static final void setupButton(PlayerPanelDialog panel, int id, boolean visible, InputEvent2 input, Action<UnitObject> action) {
        View v = panel.dialog.findViewById(id);
        v.setContentDescription(input.getTitle());
        v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        v.setOnClickListener(new PanelActionClick(panel, 0, action));
    }

    @Override
    public boolean isTransparentBackground() {
        // A delay of 0 or less turns auto-hide off, and while the player is playing this is always
        // false. Otherwise the later of lastInteraction and hudShowTime counts: with ms 5000 and
        // that time 6000 ms before now (both with the offset), 6000 > 5000 gives true.
        int ms = SettingsHelper.getAutoHideDelay();
        if (ms <= 0 || this.activity.player.isPlaying()) {
            return false;
        }
        long lastActivity = Math.max(this.lastInteraction, this.activity.hudShowTime);
        return lastActivity + ((long) ms) < System.currentTimeMillis() + TaskUtils.retryDelay;
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_panel_menu;
    }

    @Override
    public boolean isSheet() {
        return true;
    }

    @Override
    public void onAttached() {
        // Drops any mirror left from an earlier panel before show installs this one.
        this.activity.hud.setMirror(null);
        // When the orientation controller is not active, zeroing hudShowTime leaves
        // lastInteraction alone to decide auto-hide.
        if (this.activity.orientationController.isActive()) {
            this.activity.resetInactivityTimers(true);
        } else {
            this.activity.hudShowTime = 0L;
        }
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // Every key, handled or not, postpones auto-hide.
        this.lastInteraction = System.currentTimeMillis() + TaskUtils.retryDelay;
        PlaybackController playback = this.host;

        // Keys other than rewind, fast forward and the two step keys are consumed only when they
        // map to PLAY_PAUSE and are not confirm keys, so confirm still clicks the focused view.
        // Both down and up are consumed, but play/pause fires once, on an uncanceled up; returning
        // false leaves other keys to the dialog's normal handling.
        if (i != KeyEvent.KEYCODE_MEDIA_REWIND && i != KeyEvent.KEYCODE_MEDIA_FAST_FORWARD && i != KeyEvent.KEYCODE_MEDIA_STEP_FORWARD && i != KeyEvent.KEYCODE_MEDIA_STEP_BACKWARD) {
            if (!KeyCodes.confirmKeys.contains(i) && PlayerLauncher.mapKeyCode(i, null) == InputEvent2.PLAY_PAUSE) {
                if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) playback.dispatchEvent(InputEvent2.PLAY_PAUSE);
                return true;
            }
            return false;
        }

        // Seek keys are mapped against the current playback. A non-SEEK mapping runs once on key
        // up; SEEK acts on every key down, repeats included, passing the repeat count and
        // direction to seekByKey.
        InputEvent2 input = PlayerLauncher.mapKeyCode(i, playback);
        boolean isForward = i == KeyEvent.KEYCODE_MEDIA_FAST_FORWARD || i == KeyEvent.KEYCODE_MEDIA_STEP_FORWARD;

        if (input != InputEvent2.SEEK) {
            if (event.getAction() == KeyEvent.ACTION_UP) this.activity.keyHandler.performAction(input, null);
        } else if (event.getAction() == KeyEvent.ACTION_DOWN) {
            this.activity.keyHandler.seekByKey(event.getRepeatCount(), isForward);
        }
        return true;
    }

    @Override
    public boolean allowsTransparentWindow() {
        return false;
    }

    @Override
    public boolean handleBackPressed(InputEvent2 input) {
        return input == InputEvent2.TOGGLE_PANEL;
    }

    @Override
    public void show(Activity hostActivity) {
        PlaybackController playback = this.host;
        PlayerActivity activity = this.activity;
        // super.show creates this.dialog, which every findViewById below relies on, so it must
        // come first.
        super.show(hostActivity);

        this.dialog.findViewById(NPFog.d(2137089359)).setOnClickListener(new DialogClickHandler(0, this));

        // A new HUD is built on each show, added full width to the dialog's frame, bound to the
        // same playback and activity and refreshed before the mirror is set.
        this.hud = new PlayerHud(activity, null, 0, true);
        ((FrameLayout) this.dialog.findViewById(NPFog.d(2137091436))).addView(this.hud, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.hud.bindState(playback, activity);
        this.hud.refresh();

        FlagHolder initialUiState = new FlagHolder();
        // Captures whether playback was an archive at show time, for the onPrepared action.
        initialUiState.value = playback.isArchive();

        this.hud.setOnPrepared(new LambdaAction(initialUiState, 7, this));

        // From here the activity's HUD feeds this panel HUD; the catch around dialog.show undoes
        // it if the window fails.
        this.activity.hud.setMirror(this.hud);
        this.activity.hud.syncMirror();

        this.panelLayout = (LinearLayout) this.dialog.findViewById(NPFog.d(2137091429));

        // Layout mode 10 stacks the panel sections in a single column
        if (((int) Prefs.panelLayoutMode.getLong(true)) == 10) {
            // Empties the container and adds back the recents label, recents list, button row and
            // HUD in that order; removeAllViews detaches those that are its children, since
            // addView rejects a view that still has a parent. Side and bottom padding are then
            // cleared.
            LinearLayout container = (LinearLayout) this.dialog.findViewById(NPFog.d(2137091439));
            View hud = this.dialog.findViewById(NPFog.d(2137091436));
            View empty = this.dialog.findViewById(NPFog.d(2137091424));
            View recents = this.dialog.findViewById(R.id.panel_recents);
            container.removeAllViews();
            for (View view : Arrays.asList(empty, recents, this.panelLayout, hud)) {
                container.addView(view);
            }
            container.setPadding(0, container.getPaddingTop(), 0, 0);
        }

        // Both need panelLayout and the dialog, so they follow the lookups above.
        rebuildButtons();
        refreshRecents();

        View seekBar = this.hud.getSeekBar();
        // The HUD may have no seek bar, so its key listener is only set when one exists.
        if (seekBar != null) {
            seekBar.setOnKeyListener(new SeekBarKeyListener(0, this));
        }

        // In touch mode the on-screen transport buttons are set up and the hint shown; otherwise
        // focus is placed for key navigation.
        if (UiUtils.isViewTouchMode(this.panelLayout)) {
            View hint = this.dialog.findViewById(NPFog.d(2137091438));
            MaterialIconView playIcon = (MaterialIconView) this.dialog.findViewById(NPFog.d(2137091426));

            boolean useDirectActions = playback.isArchive() || playback.isVod();
            // Channel.favorite is the channel's archive flag (the providers set it from tv_archive).
            boolean hasLiveTimeShift = playback.channel.favorite && Prefs.liveTimeShift.getBoolean(true);

            // Previous and next always show; forward only for archive or VOD; rewind also for live
            // when the channel has time shift; play/pause whenever there is archive, VOD or time
            // shift.
            setupButton(this, R.id.panel_prev, true, InputEvent2.PREVIOUS, new LambdaTask(13, this));
            setupButton(this, R.id.panel_next, true, InputEvent2.NEXT, new ActionDispatcher4(11, this));
            setupButton(this, R.id.panel_rewind, useDirectActions || (playback.isLive() && hasLiveTimeShift), InputEvent2.REWIND, new SwitchTask3(12, this));
            setupButton(this, R.id.panel_forward, useDirectActions, InputEvent2.FORWARD, new LambdaAdapter(17, this));
            setupButton(this, NPFog.d(2137091426), useDirectActions || hasLiveTimeShift, InputEvent2.PLAY_PAUSE, new SwitchTask2(this, 7, playIcon));

            playIcon.setIcon(this.activity.player.isPlaying() ? 1033 : 995);
            hint.setVisibility(View.VISIBLE);

            View wrapper = this.dialog.findViewById(R.id.content_wrapper);
            // Posting runs the hint task after the wrapper has been laid out.
            wrapper.post(new ViewPostTask(wrapper, 3, hint));
        } else {
            View hudControl = this.hud.getSeekBar();
            // Focus goes to the seek bar when it can take it, else to the first button; after
            // rebuildButtons that child exists, since the more button is always added.
            if (hudControl != null && hudControl.isFocusable()) hudControl.requestFocus();
            else {
                hudControl = this.panelLayout.getChildAt(0);
                if (hudControl != null) hudControl.requestFocus();
            }

            // Outside the single-column mode the recents strip gets a posted task and the wrapper
            // a listener for focus changes in its view tree.
            if (((int) Prefs.panelLayoutMode.getLong(true)) != 10) {
                View wrapper = this.dialog.findViewById(R.id.content_wrapper);
                View recents = this.dialog.findViewById(R.id.panel_recents);

                recents.post(new ViewPostTask(recents, 4, wrapper));
                wrapper.getViewTreeObserver().addOnGlobalFocusChangeListener(new PanelFocusListener(this, recents, wrapper));
            }
        }

        try {
            // dialog.show throws BadTokenException when the window token is not valid; the mirror
            // is then cleared so the activity's HUD stops feeding a panel that never appeared. The
            // first auto-hide check runs a second after showing, and only when auto-hide is on.
            this.dialog.show();

            if (SettingsHelper.getAutoHideDelay() > 0) {
                this.scheduleHideCheck(1000);
            }
        } catch (WindowManager.BadTokenException e) {
            this.activity.hud.setMirror(null);
        }
    }

    public final View addButton(LayoutInflater inflater, KotlinPair<? extends Object, String> data) {
        // Inflating with panelLayout as parent but attachToRoot false gives the button that row's
        // layout params; it is added only after being bound and given its focus animator.
        View button = inflater.inflate(R.layout.player_panel_button, this.panelLayout, false);

        bindButton(button, data);
        UiUtils.applyFocusAnimator(button);
        this.panelLayout.addView(button);
        return button;
    }

    public final void refreshRecents() {
        // The strip and its label show only when there are recent channels and the split layout is
        // not using a button for them instead. With none it returns before touching the list;
        // otherwise the horizontal list and adapter are set even while hidden.
        RecyclerView list = (RecyclerView) this.dialog.findViewById(NPFog.d(2137091431));
        View label = (TextView) this.dialog.findViewById(NPFog.d(2137091424));
        List recents = SettingsHelper.getRecentChannels(this.host);
        boolean visible = !recents.isEmpty() && !hasRecentChannels();
        label.setVisibility(visible ? View.VISIBLE : View.GONE);
        list.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (recents.isEmpty()) return;
        list.setLayoutManager(new LinearLayoutManager(this.activity, 0, false));
        list.setAdapter(new RecentChannelsAdapter(recents, new SwitchFunction4(5, this)));
    }

    /**
     * Looks again after delayMs, while the panel shows, whether its auto-hide delay has passed
     * (isTransparentBackground) and closes it then; otherwise it looks again after the same time.
     * This is BaseDialog's auto-hide check (onInsetsChanged, MainHandlerRunnable).
     */
    public final void scheduleHideCheck(long delayMs) {
        onInsetsChanged((int) delayMs);
    }

    public final void rebuildButtons() {
        // Rebuilds the whole row from scratch: one button per pinned key, then the more button,
        // then a recent-channels button when hasRecentChannels holds, so three pinned keys plus
        // recents make five buttons.
        this.panelLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        PlaybackController host = this.host;

        this.items = SettingsHelper.getPinnedKeys(host);
        for (AppPanel.SettingKey item : this.items) {
            ArchiveTriple info = SettingsHelper.resolveEntry(item, host);

            View b = this.addButton(inflater, new KotlinPair<Object, String>(info.first, (String) info.second));
            // Each pinned button carries its key as tag and gets its own click and long-click
            // handlers.
            b.setTag(item);
            b.setOnClickListener(new ClickAction2(this, item, b, 1));
            b.setOnLongClickListener(new LongClickHandler2(this));
        }

        View overflowButton = this.addButton(inflater, new KotlinPair<>(471, BaseApplication.context.getString(R.string.player_panel_more)));
        overflowButton.setOnClickListener(new ClickDispatcher(7, this));
        overflowButton.setOnLongClickListener(new LongClickHandler3(0, this));

        if (this.hasRecentChannels()) {
            View recentButton = this.addButton(inflater, new KotlinPair<>(729, BaseApplication.context.getString(R.string.category_recent_channels)));
            recentButton.setOnClickListener(new RecentChannelsClick(0, this));
        }

        // Posted so it runs after the new buttons are laid out.
        this.panelLayout.post(new LayoutTask(this, 1));
    }

    public final boolean hasRecentChannels() {
        // Requires the split layout (the panel sits in the sheet under the video, where the recents
        // strip gives way to a button) and at least one recent channel.
        return ChannelPlayerView.of(this.activity).isEnabled() && !SettingsHelper.getRecentChannels(this.host).isEmpty();
    }
}

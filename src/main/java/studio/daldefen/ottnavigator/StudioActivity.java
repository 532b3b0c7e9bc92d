/*
 * Runs a multi-view screen that plays several channels at once inside one 16:9 container. The
 * players list is the shared state: its order sets each player's overlay number, menu entry, digit
 * key and grid cell. focusedPlayer picks the view drawn large and soundPlayer the one heard.
 * updateContainerSize must run before arrangePlayers, which sizes views from the cached container
 * width and height. Key handlers that change focus then call arrangePlayers and refreshOverlays,
 * while view removals and later relayouts are posted to the main handler as separate tasks.
 */
package studio.daldefen.ottnavigator;

import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import np.NPFog;

import studio.daldefen.ottnavigator.ui.views.SafeArea;

import unnamed.SearchLauncher;
import unnamed.ActionTask4;
import unnamed.ActionTask6;
import unnamed.ActiveCounter;
import unnamed.ActivityCallback;
import unnamed.ActivityCallback3;
import unnamed.AddEvents;
import unnamed.Analytics;
import unnamed.AnalyticsTrackers;
import unnamed.BaseActivity;
import unnamed.BuildFlags;
import unnamed.Channel;
import unnamed.ChannelListManager;
import unnamed.ChannelPickerDialog;
import unnamed.ChannelResolver;
import unnamed.ChoiceCallback;
import unnamed.ClickHandlerCallback;
import unnamed.CollectionUtils;
import unnamed.CollectionsHelper;
import unnamed.ConfigKeys;
import unnamed.ContentBinding;
import unnamed.DeviceProfileProvider;
import unnamed.DeviceType;
import unnamed.DismissCallback;
import unnamed.DispatchingFunction;
import unnamed.ExtraFlags;
import unnamed.ExtraKeys;
import unnamed.FocusEvents;
import unnamed.IconRes;
import unnamed.KeyCodes;
import unnamed.LifecycleDispatcher;
import unnamed.LogEvent;
import unnamed.LogHub;
import unnamed.MultiTask;
import unnamed.NumberUtils;
import unnamed.Objects2;
import unnamed.OptionSheet;
import unnamed.KotlinPair;
import unnamed.PipPlaceSelectorAction;
import unnamed.PlayerLayoutController;
import unnamed.PlayerState;
import unnamed.PlayerMenuAction;
import unnamed.PrefKeys;
import unnamed.PrefixStrings;
import unnamed.ProgramEntry;
import unnamed.PromptDialog;
import unnamed.PromptState;
import unnamed.PromptTextSupplier;
import unnamed.RemovalEvents;
import unnamed.RemovePlayerAction;
import unnamed.ScreenNames;
import unnamed.SecondChannelKeys;
import unnamed.SetupCallback;
import unnamed.SoundAction;
import unnamed.SourceCallback;
import unnamed.StartupTrace;
import unnamed.StringBuilders;
import unnamed.StringKeys;
import unnamed.StringUtils;
import unnamed.SuffixStrings;
import unnamed.SwitchAction;
import unnamed.TaskInvoker2;
import unnamed.TaskRunner11;
import unnamed.TaskRunner6;
import unnamed.TaskUtils;
import unnamed.TextSeparators;
import unnamed.ThemeHelperCallback;
import unnamed.TimeUtils;
import unnamed.UiUtils;
import unnamed.UnfocusEvents;
import androidx.core.graphics.Insets;

public final class StudioActivity extends BaseActivity {
    public static final int NONE = 0;
    /**
     * The only player set to volume 1 by setSoundPlayer, which mutes the previous one first.
     * removePlayer clears it when that view goes and reassigns it only if exactly one player
     * remains.
     */
    public StudioVideoView soundPlayer;
    /**
     * When set and still in players, arrangePlayers gives it the large left slot; null, or a view
     * no longer in the list, means grid layout. Left and right key-ups set it, while down and
     * removal clear it.
     */
    public StudioVideoView focusedPlayer;
    /**
     * Size of the 16:9 box last set by updateContainerSize. arrangePlayers divides these, so
     * players stay zero-sized until it has run with a positive area.
     */
    public int containerWidth;
    public int containerHeight;
    public FrameLayout playerContainer;
    public FrameLayout secondaryContainer;
    /**
     * List index is the display order used for overlay numbers, menu numbers, digit keys and grid
     * cells. Copy-on-write lets loops walk a snapshot while removePlayer changes the list.
     */
    public final CopyOnWriteArrayList<StudioVideoView> players = new CopyOnWriteArrayList<>();
    /**
     * Bumped by every refreshOverlays call; a HideIndexTask hides overlays only while its captured
     * value still equals this.
     */
    public final AtomicInteger refreshGeneration = new AtomicInteger();

    /**
     * Resolves the requested channel against the channels already on screen, then creates a
     * zero-sized view, adds it to the container and the list, and starts loading it. When the
     * resolver returns null, nothing is added and nothing is logged. Bit 2 of mask discards
     * programEntry; for example, mask 6 gives 6 & 2 = 2, so the entry becomes null. The new view
     * does not get a cell until arrangePlayers runs.
     */
    public static void addPlayer(StudioActivity studioActivity, Channel channel, ProgramEntry programEntry, int mask) {
        if ((mask & 2) != 0) {
            programEntry = null;
        }
        CopyOnWriteArrayList<StudioVideoView> copyOnWriteArrayList = studioActivity.players;
        // Only players that already have a channel are passed to the resolver as what is on
        // screen.
        ArrayList<Channel> arrayList = new ArrayList<>();
        for (StudioVideoView player : copyOnWriteArrayList) {
            Channel channel3 = player.getChannel();
            if (channel3 != null) {
                arrayList.add(channel3);
            }
        }
        Channel resolve = ChannelResolver.resolve(studioActivity, channel, arrayList);
        if (resolve != null) {
            // A null entry, including one dropped by the mask, begins a tracking session, while a
            // supplied entry ends one.
            if (programEntry == null) {
                AnalyticsTrackers.beginSession();
            } else {
                AnalyticsTrackers.endSession();
            }
            AnalyticsTrackers.logEvent(AddEvents.get(2));
            LifecycleDispatcher.notifyLoadedWithDefaults(resolve, null, null, 14);
            StudioVideoView videoView = new StudioVideoView(studioActivity);
            // FrameLayout params of zero size keep the view hidden until it is arranged.
            // arrangePlayers casts these params to FrameLayout.LayoutParams, so they must stay of
            // that type.
            videoView.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
            studioActivity.playerContainer.addView(videoView);
            copyOnWriteArrayList.add(videoView);
            videoView.load(resolve, programEntry, new TaskInvoker2(studioActivity, 13, videoView));
        }
    }

    /**
     * Reloads an existing view with another channel. Bit 4 of mask drops the program entry; for
     * example, mask 6 gives 6 & 4 = 4, so the entry passed on is null.
     */
    public static void playChannelOn(StudioActivity studioActivity, StudioVideoView videoView, Channel channel, ProgramEntry programEntry, int mask) {
        ProgramEntry entry = (mask & 4) != 0 ? null : programEntry;
        videoView.load(channel, entry, new TaskInvoker2(studioActivity, 13, videoView));
    }

    @Override
    public final String screenName() {
        return ScreenNames.get(2);
    }

    @Override
    public final void onReadyHook() {
        // Skips when onCreate has not yet found the container, since updateContainerSize reads it
        // without a check.
        if (this.playerContainer == null) {
            return;
        }
        updateContainerSize();
        arrangePlayers();
    }

    /**
     * With a null view, the picker opens with no category or current channel, and its callbacks
     * are bound to the activity only. Otherwise it opens on the view's channel and category, and
     * its callbacks are bound to that view.
     */
    public final void showChannelPicker(StudioVideoView videoView) {
        if (videoView == null) {
            new ChannelPickerDialog(null, null, null, new DispatchingFunction(2, this), new DismissCallback(this), null, false, 207).show(this);
            return;
        }
        Channel channel;
        // The category comes from the first getChannel call and is null when the view has no
        // channel; the second call supplies the current channel.
        new ChannelPickerDialog((channel = videoView.getChannel()) != null ? channel.category : null, null, videoView.getChannel(),
                new ThemeHelperCallback(this, 15, videoView), new SourceCallback(this, videoView), null, false, 198).show(this);
    }

    /**
     * Finishes this activity first, then starts a fullscreen player on the first player's channel.
     * With no players, or none on the first one, the screen just closes.
     */
    public final void openFullscreenPlayer() {
        finish();
        StudioVideoView videoView = CollectionsHelper.getFirstOrNull(this.players);
        Channel channel2 = videoView != null ? videoView.getChannel() : null;
        if (channel2 != null) {
            // The player state decides between the rotating and the plain player activity; both
            // receive the same flag and channel key extras.
            Class<?> playerActivity = PlayerState.instance.prefersRotation() ? RotatingPlayerActivity.class : PlayerActivity.class;
            Intent intent = new Intent(this, playerActivity);
            intent.putExtra(ExtraFlags.get(1), true);
            intent.putExtra(ExtraKeys.get(3), channel2.channelKey);
            startActivity(intent);
        }
    }

    /**
     * Recomputes the player container as the largest 16:9 box inside the window minus safe-area
     * insets, and caches its size for arrangePlayers. The insets are applied as padding to the
     * container's parent when that parent is a View.
     */
    public final void updateContainerSize() {
        View view;
        KotlinPair windowSize = UiUtils.getWindowSize(this, null);
        int intValue = ((Number) windowSize.first).intValue();
        int intValue2 = ((Number) windowSize.second).intValue();
        // The TV flag given to the inset calculation is true when the TV layout is forced or the
        // device type is TV.
        Insets computeInsets = SafeArea.computeInsets(this.overlayMode, DeviceProfileProvider.shouldUseTvLayout() ? true : DeviceProfileProvider.getDeviceType() == DeviceType.Tv, false, 6);
        ViewParent parent2 = this.playerContainer.getParent();
        if (parent2 instanceof View) {
            view = (View) parent2;
        } else {
            view = null;
        }
        if (view != null) {
            SafeArea.Helper.applyPadding(view, computeInsets);
        }
        // Available width and height after the insets. If either is zero or negative, the
        // container and the cached sizes keep their previous values.
        int i3 = intValue - computeInsets.left - computeInsets.right;
        int i6 = intValue2 - computeInsets.top - computeInsets.bottom;
        if (i3 > 0 && i6 > 0) {
            ViewGroup.LayoutParams layoutParams = this.playerContainer.getLayoutParams();
            double d = (double) i3;
            double d2 = (double) i6;
            double d3 = d / d2;
            // Fit the largest 16:9 box into the available area
            if (d3 > 1.7777777777777777d) {
                layoutParams.width = (int) (d2 * 1.7777777777777777d);
                layoutParams.height = i6;
            } else if (d3 < 1.7777777777777777d) {
                layoutParams.width = i3;
                layoutParams.height = (int) (d / 1.7777777777777777d);
            } else {
                layoutParams.width = i3;
                layoutParams.height = i6;
            }
            // Cached here because arrangePlayers works from these numbers rather than the view's
            // measured size, which updates only after the next layout pass.
            this.containerWidth = layoutParams.width;
            this.containerHeight = layoutParams.height;
            this.playerContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * Takes the view out of the list at once, unbinds it, fixes the sound and focus references,
     * then posts its removal from the container. A view not in the list makes this return
     * immediately, so a repeated call does nothing. keepLayout true skips the follow-up relayout;
     * loadChannelIds uses that because it posts its own refresh after adding the replacements.
     */
    public final void removePlayer(StudioVideoView videoView, boolean keepLayout) {
        CopyOnWriteArrayList<StudioVideoView> list = this.players;
        if (!list.remove(videoView)) {
            return;
        }
        AnalyticsTrackers.logEvent(RemovalEvents.get(0));
        ContentBinding controller = videoView.controller;
        // Same detach, flag and attach sequence that onStop applies to every player.
        controller.detach();
        videoView.pausedForBackground = true;
        controller.attach();
        if (Objects2.equals(this.soundPlayer, videoView)) {
            this.soundPlayer = null;
            // Only when exactly one player is left does it become the sound player at full volume;
            // with two or more left, soundPlayer stays null.
            if (list.size() == 1) {
                (this.soundPlayer = CollectionsHelper.single(list)).getPlayer().setVolume(1.0f);
            }
        }
        if (Objects2.equals(this.focusedPlayer, videoView)) {
            this.focusedPlayer = null;
        }
        // The delay is the constant -1, so the removal is posted with no delay and runs after the
        // work already queued on the main thread.
        long delay = Integer.valueOf(-1).longValue();
        Runnable removal = new Runnable() {
            @Override
            public final void run() {
                StudioActivity activity = StudioActivity.this;
                try {
                    // The view has already left players, so it disappears from the container only
                    // after the list change, when this posted task runs.
                    activity.playerContainer.removeView(videoView);
                    if (!keepLayout) {
                        FrameLayout layout = activity.playerContainer;
                        long relayoutDelay = Integer.valueOf(-1).longValue();
                        // A null container gives a null reference, which DelayedRelayout treats as
                        // nothing to check; it still relays out.
                        WeakReference reference = layout != null ? new WeakReference<>(layout) : null;
                        DelayedRelayout relayout = new DelayedRelayout(reference, activity);
                        if (relayoutDelay <= 0L) {
                            TaskUtils.mainHandler.getValue().post(relayout);
                            return;
                        }
                        TaskUtils.mainHandler.getValue().postDelayed(relayout, relayoutDelay);
                    }
                } catch (Exception e) {
                    TaskUtils.logError(e, null);
                }
            }
        };
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(removal);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(removal, delay);
    }

    /**
     * Gives every player a size, gravity and margins as fractions of containerWidth and
     * containerHeight. It does nothing while layout is suspended, or when the list is empty or
     * holds more than 20 views; in those cases the params stay as they were. A focused player
     * still in the list gets the studioPercent share and the others share the rest. Otherwise the
     * player count picks a grid.
     */
    public final void arrangePlayers() {
        if (!Analytics.layoutSuspended) {
            CopyOnWriteArrayList<StudioVideoView> list = this.players;
            int size = list.size();
            StudioVideoView videoView = this.focusedPlayer;
            // studioPercent is the focused player's share of each side in percent, and i is each
            // other player's share. Example: 70 gives the focused view 70% of width and height and
            // every other view 30%.
            int intValue = (int) PrefKeys.studioPercent.get(true);
            int i = 100 - intValue;
            if (1 <= size && size < 21) {
                StudioVideoView videoView2 = null;
                for (StudioVideoView candidate : list) {
                    // The focus counts only if the reference is still in the list, so a stale
                    // focusedPlayer falls through to the grid.
                    if (Objects2.equals(candidate, videoView)) {
                        videoView2 = candidate;
                        break;
                    }
                }
                if (videoView2 != null) {
                    // Focused player takes the left part, the others are stacked on the right
                    ArrayList<StudioVideoView> others = new ArrayList<>();
                    for (StudioVideoView candidate : list) {
                        if (!Objects2.equals(candidate, videoView)) {
                            others.add(candidate);
                        }
                    }
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) videoView2.getLayoutParams();
                    // Margins are reset on every pass because the focused and grid layouts set
                    // different margins on the same params object.
                    layoutParams.setMargins(0, 0, 0, 0);
                    // A lone focused player ignores the percentage and is centred at 95%, the same
                    // as a lone player in grid mode.
                    if (size == 1) {
                        layoutParams.width = (this.containerWidth * 95) / 100;
                        layoutParams.height = (this.containerHeight * 95) / 100;
                        layoutParams.gravity = Gravity.CENTER;
                    } else {
                        layoutParams.width = (this.containerWidth * intValue) / 100;
                        layoutParams.height = (this.containerHeight * intValue) / 100;
                        layoutParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                    }
                    videoView2.setLayoutParams(layoutParams);
                    int i2 = 0;
                    for (StudioVideoView videoView3 : others) {
                        int i3 = i2 + 1;
                        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) videoView3.getLayoutParams();
                        layoutParams2.setMargins(0, 0, 0, 0);
                        // Every other player gets the same remainder size regardless of how many
                        // there are.
                        layoutParams2.width = (this.containerWidth * i) / 100;
                        layoutParams2.height = (this.containerHeight * i) / 100;
                        int size2 = others.size();
                        // A single other player is centred vertically at the end edge, beside the
                        // focused one.
                        if (size2 == 1) {
                            layoutParams2.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                        } else if (size2 != 2) {
                            layoutParams2.gravity = Gravity.END | Gravity.TOP;
                            // With three or more others, each is stacked down the end edge by a
                            // top margin of one slot height, and index 5 wraps back to the top.
                            // Example: containerHeight 900 and i 30 give a slot of 270, so the
                            // tops are 0, 270, 540, 810 and 1080, and the sixth view is at 0
                            // again, over the first.
                            layoutParams2.topMargin = ((i2 % 5) * this.containerHeight * i) / 100;
                        } else {
                            layoutParams2.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
                            if (i2 == 0) {
                                // With exactly two others, both are vertically centred and pushed
                                // apart by half a slot: the first upward through a bottom margin,
                                // the second downward through a top margin. Example: height 900
                                // and i 30 give 270 / 2 = 135.
                                layoutParams2.bottomMargin = ((this.containerHeight * i) / 100) / 2;
                            } else {
                                layoutParams2.topMargin = ((this.containerHeight * i) / 100) / 2;
                            }
                        }
                        videoView3.setLayoutParams(layoutParams2);
                        i2 = i3;
                    }
                    return;
                }
                // No focused player: lay all players out in a grid
                int i4 = 0;
                for (StudioVideoView videoView4 : list) {
                    int i5 = i4 + 1;
                    FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) videoView4.getLayoutParams();
                    layoutParams3.setMargins(0, 0, 0, 0);
                    // One player is centred at 95% of the box, leaving a small border.
                    if (size == 1) {
                        layoutParams3.gravity = Gravity.CENTER;
                        layoutParams3.width = (this.containerWidth * 95) / 100;
                        layoutParams3.height = (this.containerHeight * 95) / 100;
                    } else if (size == 2) {
                        // Two players each get half the width and half the height; the position
                        // comes only from the gravity value picked for index 0 or 1.
                        layoutParams3.gravity = i4 != 0 ? i4 != 1 ? 0 : 8388629 : 8388627;
                        layoutParams3.width = this.containerWidth / 2;
                        layoutParams3.height = this.containerHeight / 2;
                    } else {
                        int gravity = 8388691;
                        // Three or four players each get a half-width, half-height cell whose
                        // position comes only from the gravity value for its index; with three,
                        // one position stays empty.
                        if (3 <= size && size < 5) {
                            if (i4 != 0) {
                                if (i4 != 1) {
                                    if (i4 != 2) {
                                        gravity = i4 != 3 ? 0 : 8388693;
                                    }
                                } else {
                                    gravity = 8388661;
                                }
                            } else {
                                gravity = 8388659;
                            }
                            layoutParams3.gravity = gravity;
                            layoutParams3.width = this.containerWidth / 2;
                            layoutParams3.height = this.containerHeight / 2;
                        } else if (5 <= size && size < 10) {
                            int cellGravity;
                            switch (i4) {
                                case 0:
                                    cellGravity = 8388659;
                                    break;
                                case 1:
                                    cellGravity = 49;
                                    break;
                                case 2:
                                    cellGravity = 8388661;
                                    break;
                                case 3:
                                    cellGravity = 8388627;
                                    break;
                                case 4:
                                    cellGravity = 17;
                                    break;
                                case 5:
                                    cellGravity = 8388629;
                                    break;
                                case 6:
                                    cellGravity = 8388691;
                                    break;
                                case 7:
                                    cellGravity = 81;
                                    break;
                                case 8:
                                    cellGravity = 8388693;
                                    break;
                                default:
                                    cellGravity = 0;
                                    break;
                            }
                            layoutParams3.gravity = cellGravity;
                            layoutParams3.width = this.containerWidth / 3;
                            layoutParams3.height = this.containerHeight / 3;
                        } else if (10 <= size && size < 13) {
                            int cellWidth = this.containerWidth / 4;
                            int cellHeight = this.containerHeight / 3;
                            layoutParams3.gravity = Gravity.START | Gravity.TOP;
                            switch (i4) {
                                case 0:
                                    layoutParams3.setMargins(0, 0, 0, 0);
                                    break;
                                case 1:
                                    layoutParams3.setMargins(cellWidth, 0, 0, 0);
                                    break;
                                case 2:
                                    layoutParams3.setMargins(cellWidth * 2, 0, 0, 0);
                                    break;
                                case 3:
                                    layoutParams3.setMargins(cellWidth * 3, 0, 0, 0);
                                    break;
                                case 4:
                                    layoutParams3.setMargins(0, cellHeight, 0, 0);
                                    break;
                                case 5:
                                    layoutParams3.setMargins(cellWidth, cellHeight, 0, 0);
                                    break;
                                case 6:
                                    layoutParams3.setMargins(cellWidth * 2, cellHeight, 0, 0);
                                    break;
                                case 7:
                                    layoutParams3.setMargins(cellWidth * 3, cellHeight, 0, 0);
                                    break;
                                case 8:
                                    layoutParams3.setMargins(0, cellHeight * 2, 0, 0);
                                    break;
                                case 9:
                                    layoutParams3.setMargins(cellWidth, cellHeight * 2, 0, 0);
                                    break;
                                case 10:
                                    layoutParams3.setMargins(cellWidth * 2, cellHeight * 2, 0, 0);
                                    break;
                                case 11:
                                    layoutParams3.setMargins(cellWidth * 3, cellHeight * 2, 0, 0);
                                    break;
                                default:
                                    break;
                            }
                            layoutParams3.width = cellWidth;
                            layoutParams3.height = cellHeight;
                        } else if (13 <= size && size < 16) {
                            int cellWidth = this.containerWidth / 5;
                            int cellHeight = this.containerHeight / 3;
                            layoutParams3.gravity = Gravity.START | Gravity.TOP;
                            switch (i4) {
                                case 0:
                                    layoutParams3.setMargins(0, 0, 0, 0);
                                    break;
                                case 1:
                                    layoutParams3.setMargins(cellWidth, 0, 0, 0);
                                    break;
                                case 2:
                                    layoutParams3.setMargins(cellWidth * 2, 0, 0, 0);
                                    break;
                                case 3:
                                    layoutParams3.setMargins(cellWidth * 3, 0, 0, 0);
                                    break;
                                case 4:
                                    layoutParams3.setMargins(cellWidth * 4, 0, 0, 0);
                                    break;
                                case 5:
                                    layoutParams3.setMargins(0, cellHeight, 0, 0);
                                    break;
                                case 6:
                                    layoutParams3.setMargins(cellWidth, cellHeight, 0, 0);
                                    break;
                                case 7:
                                    layoutParams3.setMargins(cellWidth * 2, cellHeight, 0, 0);
                                    break;
                                case 8:
                                    layoutParams3.setMargins(cellWidth * 3, cellHeight, 0, 0);
                                    break;
                                case 9:
                                    layoutParams3.setMargins(cellWidth * 4, cellHeight, 0, 0);
                                    break;
                                case 10:
                                    layoutParams3.setMargins(0, cellHeight * 2, 0, 0);
                                    break;
                                case 11:
                                    layoutParams3.setMargins(cellWidth, cellHeight * 2, 0, 0);
                                    break;
                                case 12:
                                    layoutParams3.setMargins(cellWidth * 2, cellHeight * 2, 0, 0);
                                    break;
                                case 13:
                                    layoutParams3.setMargins(cellWidth * 3, cellHeight * 2, 0, 0);
                                    break;
                                case 14:
                                    layoutParams3.setMargins(cellWidth * 4, cellHeight * 2, 0, 0);
                                    break;
                                default:
                                    break;
                            }
                            layoutParams3.width = cellWidth;
                            layoutParams3.height = cellHeight;
                        } else if (16 <= size && size < 21) {
                            int cellWidth = this.containerWidth / 5;
                            int cellHeight = this.containerHeight / 4;
                            layoutParams3.gravity = Gravity.START | Gravity.TOP;
                            switch (i4) {
                                case 0:
                                    layoutParams3.setMargins(0, 0, 0, 0);
                                    break;
                                case 1:
                                    layoutParams3.setMargins(cellWidth, 0, 0, 0);
                                    break;
                                case 2:
                                    layoutParams3.setMargins(cellWidth * 2, 0, 0, 0);
                                    break;
                                case 3:
                                    layoutParams3.setMargins(cellWidth * 3, 0, 0, 0);
                                    break;
                                case 4:
                                    layoutParams3.setMargins(cellWidth * 4, 0, 0, 0);
                                    break;
                                case 5:
                                    layoutParams3.setMargins(0, cellHeight, 0, 0);
                                    break;
                                case 6:
                                    layoutParams3.setMargins(cellWidth, cellHeight, 0, 0);
                                    break;
                                case 7:
                                    layoutParams3.setMargins(cellWidth * 2, cellHeight, 0, 0);
                                    break;
                                case 8:
                                    layoutParams3.setMargins(cellWidth * 3, cellHeight, 0, 0);
                                    break;
                                case 9:
                                    layoutParams3.setMargins(cellWidth * 4, cellHeight, 0, 0);
                                    break;
                                case 10:
                                    layoutParams3.setMargins(0, cellHeight * 2, 0, 0);
                                    break;
                                case 11:
                                    layoutParams3.setMargins(cellWidth, cellHeight * 2, 0, 0);
                                    break;
                                case 12:
                                    layoutParams3.setMargins(cellWidth * 2, cellHeight * 2, 0, 0);
                                    break;
                                case 13:
                                    layoutParams3.setMargins(cellWidth * 3, cellHeight * 2, 0, 0);
                                    break;
                                case 14:
                                    layoutParams3.setMargins(cellWidth * 4, cellHeight * 2, 0, 0);
                                    break;
                                case 15:
                                    layoutParams3.setMargins(0, cellHeight * 3, 0, 0);
                                    break;
                                case 16:
                                    layoutParams3.setMargins(cellWidth, cellHeight * 3, 0, 0);
                                    break;
                                case 17:
                                    layoutParams3.setMargins(cellWidth * 2, cellHeight * 3, 0, 0);
                                    break;
                                case 18:
                                    layoutParams3.setMargins(cellWidth * 3, cellHeight * 3, 0, 0);
                                    break;
                                case 19:
                                    layoutParams3.setMargins(cellWidth * 4, cellHeight * 3, 0, 0);
                                    break;
                                default:
                                    break;
                            }
                            layoutParams3.width = cellWidth;
                            layoutParams3.height = cellHeight;
                        }
                    }
                    videoView4.setLayoutParams(layoutParams3);
                    i4 = i5;
                }
            }
        }
    }

    /**
     * Parses a comma-separated list of channel ids and keeps only those the channel manager finds.
     * If two or more resolve, every current player is replaced by the new channels in order and a
     * refresh is posted. With fewer, the screen is left as it is, and only when z is true is a
     * nothing-found message shown. A null string counts as an empty list. Example: "a,b,x" with x
     * unknown yields two channels, which is enough to replace the players.
     */
    public final void loadChannelIds(String str, boolean z) {
        int i = 0;
        List list;
        if (str != null) {
            ArrayList<Channel> arrayList = new ArrayList<>();
            list = arrayList;
            for (String channelId : (Iterable<String>) StringUtils.splitChars(str, new char[]{','}, 0, 6)) {
                Channel found = ChannelListManager.findChannel(Analytics.channelManager, channelId);
                if (found != null) {
                    arrayList.add(found);
                }
            }
        } else {
            list = CollectionUtils.emptyList();
        }
        if (list.size() >= 2) {
            // Walks a copy by index because removePlayer shrinks players itself. keepLayout true
            // avoids one relayout per removal, since a single refresh follows.
            ArrayList<StudioVideoView> current = new ArrayList<>(this.players);
            int count = current.size();
            while (i < count) {
                StudioVideoView videoView = current.get(i);
                i++;
                removePlayer(videoView, true);
            }
            for (Channel channel : (List<Channel>) list) {
                // Mask 6 has bit 2 set, so addPlayer drops any program entry, which is null here
                // anyway.
                addPlayer(this, channel, null, 6);
            }
            FrameLayout frameLayout = this.playerContainer;
            // The delay is the constant -1, so the refresh is posted with no delay, after the
            // removal tasks already queued by removePlayer.
            long delay = Integer.valueOf(-1).longValue();
            WeakReference reference = new WeakReference<>(frameLayout);
            // The weak reference lets the refresh skip itself if the container is detached by the
            // time it runs.
            DelayedRefresh refresh = new DelayedRefresh(reference, this);
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(refresh);
                return;
            }
            TaskUtils.mainHandler.getValue().postDelayed(refresh, delay);
            return;
        }
        if (z) {
            UiUtils.showMessage(UiUtils.INSTANCE, this, BaseApplication.instance.getString(appnovatica.stbp.R.string.error_search_nothing_found));
        }
    }

    /**
     * Does nothing if videoView is already the sound player. videoView and its player must not be
     * null, since the volume is set without a check.
     */
    public final void setSoundPlayer(StudioVideoView videoView) {
        if (Objects2.equals(videoView, this.soundPlayer)) {
            return;
        }
        // The old sound player is muted only when both it and its player are non-null.
        StudioVideoView videoView2 = this.soundPlayer;
        if (videoView2 != null) {
            ContentBinding player = videoView2.getPlayer();
            if (player != null) {
                player.setVolume(0.0f);
            }
        }
        this.soundPlayer = videoView;
        videoView.getPlayer().setVolume(1.0f);
    }

    /**
     * Numbers every player from 1 in list order and shows that number. A player with a channel
     * also shows its logo, name and current show title. A player without a channel shows only its
     * number, and its holder visibility is left as it was. Finally it schedules a HideIndexTask
     * tagged with the new generation.
     */
    public final void refreshOverlays() {
        // Incremented before the new task is queued, so any hide task still pending sees a newer
        // value and does nothing.
        int incrementAndGet = this.refreshGeneration.incrementAndGet();
        int i = 0;
        for (StudioVideoView videoView : this.players) {
            int i2 = i + 1;
            videoView.getTextIndex().setText(String.valueOf(i2));
            videoView.getTextIndex().setVisibility(View.VISIBLE);
            Channel channel = videoView.getChannel();
            if (channel != null) {
                videoView.getTextHolder().setVisibility(View.VISIBLE);
                videoView.getChannelIcon().loadChannelLogo(channel);
                videoView.getChannelTitle().setText(channel.displayName());
                TextView showTitle = videoView.getShowTitle();
                ProgramEntry epg = videoView.getEpg();
                String str;
                // Falls back to the title of a guide item built for the channel when the view has
                // no program entry or the entry gives no title.
                if (epg == null || (str = epg.buildDisplayTitle()) == null) {
                    str = ChannelListManager.createGuideItem(Analytics.channelManager, channel, false, 0L, 6).getTitle();
                }
                showTitle.setText(str);
            }
            i = i2;
        }
        FrameLayout frameLayout = this.playerContainer;
        // The delay is derived from the overlayHideSeconds preference; a result of zero or less
        // posts the hide at once instead of after a delay.
        long delay = (long) NumberUtils.scale((int) PrefKeys.overlayHideSeconds.get(true), 1000.0);
        WeakReference reference = new WeakReference<>(frameLayout);
        HideIndexTask hideIndexTask = new HideIndexTask(reference, incrementAndGet, this);
        if (delay <= 0L) {
            TaskUtils.mainHandler.getValue().post(hideIndexTask);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(hideIndexTask, delay);
    }

    public final void showMainMenu() {
        // The overlays are refreshed first, so the numbers on screen match the numbered entries
        // this menu lists.
        refreshOverlays();
        String string = BaseApplication.instance.getString(NPFog.d(2138596397));
        ActionTask4 helpAction = new ActionTask4(21, this);
        OptionSheet sheet = new OptionSheet(12, helpAction, string, false);
        CopyOnWriteArrayList<StudioVideoView> list = this.players;
        int i = 0;
        for (StudioVideoView videoView : list) {
            int i2 = i + 1;
            Channel channel = videoView.getChannel();
            String name = channel != null ? channel.displayName() : null;
            // The label shows the 1-based number i2, while PlayerMenuAction receives the 0-based
            // list index i together with the view.
            OptionSheet.addOption$default(sheet, i2 + TextSeparators.get(4) + name, null, null, false, false, new IconRes(15), null, null, null, null, null, false,
                    null, null, false, null, null, null, new PlayerMenuAction(this, i, videoView), 524254);
            i = i2;
        }
        int layoutTitleId = NPFog.d(2138596395);
        String layoutTitle = BaseApplication.instance.getString(layoutTitleId);
        String searchTitle = BaseApplication.instance.getString(NPFog.d(2138595619));
        // The title is built by joining the layout title, a prefix string, the search title and a
        // suffix string; the next entry reuses the same layout title alone.
        OptionSheet.addOption$default(sheet, StringBuilders.builderOf(layoutTitle).append(PrefixStrings.get(0)).append(searchTitle).append(SuffixStrings.get(0)).toString(), null, null, false, false,
                null, 840, null, null, null, null, false, null, null, false, null, null, null, new ActivityCallback3(this, 1), 524222);
        OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(layoutTitleId), null, null, false, false, null, 1266, null, null, null, null,
                false, null, null, false, null, null, null, new SoundAction(this, 1), 524222);
        sheet.addItem(BaseApplication.instance.getString(NPFog.d(2138596538)));
        // The parameters of the latest saved-layouts event, null when there is none, drive the two
        // conditional entries below.
        LogEvent latest = LogHub.STUDIO_LAYOUTS.getLatest();
        Map<String, String> map;
        if (latest != null) {
            map = latest.parameters;
        } else {
            map = null;
        }
        // The save entry appears only with more than one player and receives the current saved
        // map, which may be null.
        if (list.size() > 1) {
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(NPFog.d(2138596710)), null, null, false, false, null, 402,
                    null, null, null, null, false, null, null, false, null, null, null, new ThemeHelperCallback(this, 13, map), 524222);
        }
        // The restore entry appears only when at least one saved layout exists.
        if (map != null && !map.isEmpty()) {
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(NPFog.d(2138596693)), null, null, false, false, null, 215,
                    null, null, null, null, false, null, null, false, null, null, null, new ThemeHelperCallback(this, 14, null), 524222);
        }
        OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(NPFog.d(2138596042)), null, null, false, false, null, 1876, null,
                null, null, null, false, null, null, false, null, null, null, new ClickHandlerCallback(17, this), 524222);
        OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(NPFog.d(2138596018)), null, null, false, false, null, 517, null,
                null, null, null, false, null, null, false, null, null, null, new ActionTask6(18, this), 524222);
        sheet.show(this);
    }

    /**
     * Lists the saved layouts stored under the keys "1" to "9" of the latest saved-layouts event.
     * A key is skipped when it is absent or none of its ids resolve. Each entry's label joins the
     * resolved channels, but its callback gets the raw id string, so unknown ids remain in what it
     * receives. With no saved layouts, no sheet is shown.
     */
    public final void showRestoreMenu() {
        Map<String, String> parameters;
        LogEvent latest = LogHub.STUDIO_LAYOUTS.getLatest();
        if (latest != null && (parameters = latest.parameters) != null && !parameters.isEmpty()) {
            OptionSheet sheet = new OptionSheet(14, null, BaseApplication.instance.getString(appnovatica.stbp.R.string.restore_state), false);
            for (int i = 1; i < 10; i++) {
                String str = parameters.get(String.valueOf(i));
                if (str != null) {
                    ArrayList<Channel> list = new ArrayList<>();
                    for (String channelId : (Iterable<String>) StringUtils.splitChars(str, new char[]{','}, 0, 6)) {
                        Channel found = ChannelListManager.findChannel(Analytics.channelManager, channelId);
                        if (found != null) {
                            list.add(found);
                        }
                    }
                    if (!list.isEmpty()) {
                        String label = CollectionsHelper.joinToString(list, null, null, null, new ChoiceCallback(15), 31);
                        // The icon is derived from the 0-based slot i - 1, so key "1" uses the
                        // value for 0.
                        int icon = UiUtils.shiftedValue(i - 1);
                        OptionSheet.addOption$default(sheet, label, null, null, false, false, new IconRes(icon), null, null, null, null, null, false,
                                null, null, false, null, null, null, new SetupCallback(this, str), 524254);
                    }
                }
            }
            sheet.show(this);
        }
    }

    /**
     * Offers actions for the player at 0-based index i, titled with i + 1 and its channel name.
     * Minimise appears only for the focused player. Maximise appears only for an unfocused player
     * when there are at least two players. Set sound appears only if the view is not already the
     * sound player, restart only when it has a channel, and change place only with two or more
     * players. Select channel and remove are always listed.
     */
    public final void showPlayerMenu(int i, StudioVideoView videoView) {
        int i2 = i + 1;
        Channel channel = videoView.getChannel();
        String displayName = channel != null ? channel.displayName() : null;
        String title = i2 + TextSeparators.get(4) + displayName;
        ActivityCallback3 itemSelectedListener = new ActivityCallback3(this, 0);
        OptionSheet sheet = new OptionSheet(12, itemSelectedListener, title, false);
        if (Objects2.equals(this.focusedPlayer, videoView)) {
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(appnovatica.stbp.R.string.studio_mode_minimize), null, null,
                    false, false, null, 1457, null, null, null, null, false, null, null, false, null, null, null,
                    new SoundAction(this, 0), 524222);
        }
        boolean focused = Objects2.equals(this.focusedPlayer, videoView);
        CopyOnWriteArrayList<StudioVideoView> list = this.players;
        if (!focused && list.size() > 1) {
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(appnovatica.stbp.R.string.studio_mode_maximize), null, null,
                    false, false, null, 1454, null, null, null, null, false, null, null, false, null, null, null,
                    new ThemeHelperCallback(this, 12, videoView), 524222);
        }
        if (!Objects2.equals(this.soundPlayer, videoView)) {
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(appnovatica.stbp.R.string.studio_mode_set_sound), null, null,
                    false, false, null, 1405, null, null, null, null, false, null, null, false, null, null, null,
                    new TaskRunner6(this, 13, videoView), 524222);
        }
        OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(appnovatica.stbp.R.string.player_menu_select_channel_title), null,
                null, false, false, null, 1248, null, null, null, null, false, null, null, false, null, null, null,
                new MultiTask(this, 10, videoView), 524222);
        OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(appnovatica.stbp.R.string.studio_mode_remove), null, null, false,
                false, null, 2104, null, null, null, null, false, null, null, false, null, null, null,
                new RemovePlayerAction(this, 15, videoView), 524222);
        if (videoView.getChannel() != null) {
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(appnovatica.stbp.R.string.restart), null, null, false, false,
                    new IconRes(79), null, null, null, null, null, false, null, null, false, null, null, null,
                    new TaskRunner11(this, 17, videoView), 524254);
        }
        if (list.size() > 1) {
            OptionSheet.addOption$default(sheet, BaseApplication.instance.getString(appnovatica.stbp.R.string.change_pip_place), null, null, false,
                    false, null, 1621, null, null, null, null, false, null, null, false, null, null, null,
                    new PipPlaceSelectorAction(this, i, videoView), 524222);
        }
        sheet.show(this);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // The window size and insets may have changed, so the 16:9 box is recomputed before the
        // players are arranged against it.
        super.onConfigurationChanged(configuration);
        updateContainerSize();
        arrangePlayers();
    }

    /**
     * Inflates the layout, finds both containers, sizes the box and makes a tap open the main
     * menu. It then adds players from the intent: a comma-separated id list, a channel key and a
     * second channel key, each used when found. If no players result, a single saved layout is
     * loaded directly, several saved layouts open the restore menu, and none opens the main menu.
     * The prompt check runs last.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BaseActivity.ThemeApplier.applyTheme(getTheme());
        setContentView(NPFog.d(2137415901));
        this.playerContainer = (FrameLayout) findViewById(NPFog.d(2137092580));
        this.secondaryContainer = (FrameLayout) findViewById(NPFog.d(2137091926));
        // Sets containerWidth and containerHeight before any player is loaded, so later arranging
        // has a real box to divide.
        updateContainerSize();
        // A tap on the players opens the main menu, as the confirm key does.
        this.playerContainer.setOnClickListener(v -> showMainMenu());
        Intent intent = getIntent();
        if (intent != null) {
            String stringExtra = intent.getStringExtra(StringKeys.get(0));
            if (stringExtra != null) {
                // Passing false means an id list that resolves to fewer than two channels adds
                // nothing and shows no message.
                loadChannelIds(stringExtra, false);
            }
            ChannelListManager repo = Analytics.channelManager;
            // The two single-channel extras are added after any id list, so their players come
            // after the list's players and take later numbers.
            Channel findChannel = ChannelListManager.findChannel(repo, intent.getStringExtra(ExtraKeys.get(3)));
            if (findChannel != null) {
                addPlayer(this, findChannel, null, 6);
            }
            Channel findChannel2 = ChannelListManager.findChannel(repo, intent.getStringExtra(SecondChannelKeys.get(2)));
            if (findChannel2 != null) {
                addPlayer(this, findChannel2, null, 6);
            }
        }
        if (this.players.isEmpty()) {
            LogEvent latest = LogHub.STUDIO_LAYOUTS.getLatest();
            Map<String, String> map;
            // Exactly one saved layout is loaded at once with the message enabled, so one that
            // resolves to fewer than two channels reports nothing found.
            if (latest != null && (map = latest.parameters) != null && map.size() == 1) {
                loadChannelIds(CollectionsHelper.first(map.values()), true);
            } else {
                Map<String, String> saved;
                if (latest != null && (saved = latest.parameters) != null && !saved.isEmpty()) {
                    showRestoreMenu();
                } else {
                    showMainMenu();
                }
            }
        }
        // The prompt shows only if all of these hold: not the TV layout, a full period has passed
        // since lastShownAt on the offset clock, prompts are enabled, it has not been dismissed,
        // and "1" is not in the comma-separated seen list. A null seen list counts as not seen.
        if (!DeviceProfileProvider.resolveUiConfig().tv) {
            PromptTextSupplier promptText = new PromptTextSupplier(23);
            long lastShown = PromptState.lastShownAt;
            // Show the prompt at most once per period unless it was dismissed or already seen
            if (TimeUtils.period(1) + lastShown < System.currentTimeMillis() + TaskUtils.retryDelay && BuildFlags.promptsEnabled && !ConfigKeys.promptsDismissed.isSet()) {
                String value = ConfigKeys.seenPrompts.getString();
                if (value != null ? !StringUtils.splitStrings(value, new String[]{","}, 0, 6).contains(String.valueOf(1)) : true) {
                    // Recorded on the same offset clock as the check above, before the dialog
                    // opens, so the next check measures the period from this showing.
                    PromptState.lastShownAt = System.currentTimeMillis() + TaskUtils.retryDelay;
                    String text = (String) promptText.invoke();
                    new PromptDialog(text).show(this);
                }
            }
        }
    }

    /**
     * While requestCodes is non-empty, every key goes to the base class. Confirm keys open the
     * main menu. Direction and back keys are only tracked here: tracking lets Android report a
     * long press to onKeyLongPress, and their short-press actions happen in onKeyUp. An exception
     * is logged, and the key then falls through to the base class.
     */
    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (!this.requestCodes.isEmpty()) {
            return super.onKeyDown(i, keyEvent);
        }
        StartupTrace.begin(1);
        try {
            if (KeyCodes.confirmKeys.contains(i)) {
                showMainMenu();
                return true;
            }
            if (KeyCodes.directionKeys.contains(i)) {
                keyEvent.startTracking();
                return true;
            }
            if (KeyCodes.backKeys.contains(i)) {
                keyEvent.startTracking();
                return true;
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * A long left or right press (21, 22) moves the sound to the previous or next player, wrapping
     * around. Example: with three players and the sound on index 0, left gives index 2. A sound
     * player missing from the list falls back to the first. A long up press (19) opens the search,
     * whose picked channel plays on the focused player (or on a new one with none focused), and a
     * long back press opens the fullscreen player.
     */
    @Override
    public final boolean onKeyLongPress(int i, KeyEvent keyEvent) {
        StartupTrace.begin(1);
        if (i != KeyEvent.KEYCODE_DPAD_LEFT && i != KeyEvent.KEYCODE_DPAD_RIGHT) {
            if (i == KeyEvent.KEYCODE_DPAD_UP) {
                StudioVideoView focused = this.focusedPlayer;
                // The picked channel's callback is bound to the focused player, which may be null.
                new SearchLauncher(this, null, null, new ThemeHelperCallback(this, 8, focused), 14);
                return true;
            }
            if (KeyCodes.backKeys.contains(i)) {
                openFullscreenPlayer();
                return true;
            }
            return super.onKeyLongPress(i, keyEvent);
        }
        // With fewer than two players, a long left or right press is still consumed but changes
        // nothing.
        CopyOnWriteArrayList<StudioVideoView> list = this.players;
        if (list.size() > 1) {
            StudioVideoView videoView2 = this.soundPlayer;
            int indexOf;
            StudioVideoView videoView;
            if (videoView2 != null && (indexOf = list.indexOf(videoView2)) != -1) {
                videoView = list.get(i == KeyEvent.KEYCODE_DPAD_LEFT ? indexOf > 0 ? indexOf - 1 : list.size() - 1
                        : indexOf < list.size() - 1 ? indexOf + 1 : 0);
            } else {
                videoView = null;
            }
            if (videoView == null) {
                videoView = CollectionsHelper.getFirstOrNull(list);
            }
            if (videoView != null) {
                setSoundPlayer(videoView);
            }
        }
        return true;
    }

    /**
     * Canceled key-ups, such as the up that ends a tracked long press, go straight to the base
     * class, so a long press does not also trigger the short action.
     */
    @Override
    public final boolean onKeyUp(int i, KeyEvent keyEvent) {
        StartupTrace.begin(1);
        if (!keyEvent.isCanceled()) {
            CopyOnWriteArrayList<StudioVideoView> list = this.players;
            try {
                // Key codes 8 to 16 are the digit keys 1 to 9, mapped to 0-based player indexes.
                // Example: key 10, digit 3, gives index 2; with only two players it opens the
                // channel picker with no player instead.
                if (8 <= i && i < 17) {
                    int i2 = i - 8;
                    if (list.size() > i2) {
                        showPlayerMenu(i2, list.get(i2));
                        return true;
                    }
                    showChannelPicker(null);
                    return true;
                }
                // Left and right move focus to the previous or next player, wrapping around. With
                // no focus, left picks the first player and right the last, and a focus missing
                // from the list falls back to the first. The new focus also takes the sound.
                // Example: with three players and focus on index 2, right gives index 0.
                if (i == KeyEvent.KEYCODE_DPAD_LEFT || i == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    if (list.size() > 1) {
                        StudioVideoView focused = this.focusedPlayer;
                        StudioVideoView videoView;
                        if (focused != null) {
                            int indexOf = list.indexOf(focused);
                            if (indexOf != -1) {
                                videoView = list.get(i == KeyEvent.KEYCODE_DPAD_LEFT ? indexOf > 0 ? indexOf - 1 : list.size() - 1
                                        : indexOf < list.size() - 1 ? indexOf + 1 : 0);
                            } else {
                                videoView = null;
                            }
                        } else {
                            videoView = i == KeyEvent.KEYCODE_DPAD_LEFT ? CollectionsHelper.getFirstOrNull(list) : CollectionsHelper.getLastOrNull(list);
                        }
                        if (videoView == null) {
                            videoView = CollectionsHelper.getFirstOrNull(list);
                        }
                        if (videoView != null) {
                            AnalyticsTrackers.logEvent(FocusEvents.get(0));
                            setSoundPlayer(videoView);
                            this.focusedPlayer = videoView;
                            // Layout runs before the overlay refresh, so the numbers are redrawn
                            // on views that already have their new size and position.
                            arrangePlayers();
                            refreshOverlays();
                        }
                    }
                    return true;
                }
                if (i == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Down clears focus and returns to the grid, and the key is consumed even when
                    // nothing is focused.
                    if (this.focusedPlayer != null) {
                        AnalyticsTrackers.logEvent(UnfocusEvents.get(3));
                        this.focusedPlayer = null;
                        arrangePlayers();
                        refreshOverlays();
                        return true;
                    }
                    return true;
                }
                if (i == KeyEvent.KEYCODE_DPAD_UP) {
                    // Up opens the channel picker for the focused player, or the picker with no
                    // player when none is focused.
                    showChannelPicker(this.focusedPlayer);
                    return true;
                }
            } catch (Exception e) {
                TaskUtils.logError(e, null);
            }
        }
        return super.onKeyUp(i, keyEvent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // In multi-window mode, the players keep playing while the activity is paused; otherwise
        // each controller is paused.
        if (!isInMultiWindowMode()) {
            for (StudioVideoView videoView : this.players) {
                videoView.controller.pause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        for (StudioVideoView videoView : this.players) {
            // Players flagged by onStop or removePlayer are reloaded from their pending channel
            // and program entry instead of resumed; a flagged player with no pending channel is
            // only unflagged.
            if (videoView.pausedForBackground) {
                videoView.pausedForBackground = false;
                Channel channel = videoView.pendingChannel;
                if (channel != null) {
                    videoView.load(channel, videoView.pendingEpg, null);
                }
                continue;
            }
            videoView.controller.resume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Increments the shared active count under the instance's lock; onStop gives it back
        // through release.
        synchronized (ActiveCounter.INSTANCE) {
            ActiveCounter.activeCount++;
        }
    }

    @Override
    public final void onStop() {
        // Releases the active count before the base onStop. It then unbinds every player and flags
        // it, so that onResume reloads it rather than resuming it.
        ActiveCounter.INSTANCE.release();
        super.onStop();
        for (StudioVideoView videoView : this.players) {
            ContentBinding controller = videoView.controller;
            controller.detach();
            videoView.pausedForBackground = true;
            controller.attach();
        }
    }
}

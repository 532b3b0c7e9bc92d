/*
 * Manages a small picture-in-picture player laid over the main player activity. The container's
 * visibility is its only record of being open: attachPlayer picks a playback engine from the codec
 * preferences, adds a surface for it and makes the container visible, while hide releases the
 * engine and hides the container again. PipStartRunnable, posted by postStart, performs the attach
 * and records the channel in a weak reference, which getChannel and switchChannel read back.
 * updateLayout places and sizes the container from the placement and size preferences, and the two
 * menus let the user change those preferences.
 */
package unnamed;

import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.SafeVideoView;

public final class PipController {
    public final PlayerActivity activity;
    public final PlaybackController playbackState;
    public final FrameLayout container;
    /**
     * Engine built by attachPlayer; null before the first attach and after hide.
     */
    public ContentBinding player;
    public SurfaceView surfaceView;
    /**
     * Weak so the controller does not hold a channel alive; set by PipStartRunnable and not
     * cleared by hide, so readers also check isShowing.
     */
    public WeakReference<Channel> channelRef;
    public boolean controlsVisible;
    /**
     * Chosen per engine in attachPlayer; decides whether the surface is a SafeVideoView handed to
     * the engine as videoView or a plain SurfaceView handed over as surfaceView.
     */
    public boolean useSafeVideoView;
    /**
     * Set by CodecFallbackCallback once the codec hint has been considered, so the snackbar
     * appears at most once per controller.
     */
    public boolean codecHintShown;

    public PipController(PlaybackController controller, PlayerActivity activity) {
        this.activity = activity;
        this.playbackState = controller;
        FrameLayout layout = (FrameLayout) activity.findViewById(NPFog.d(2137091081));
        // Starts hidden; isShowing reads this visibility, so the window counts as closed until
        // attachPlayer runs.
        layout.setVisibility(View.GONE);
        this.container = layout;
    }

    public static final void attachPlayer(PipController pip) {
        FrameLayout container = pip.container;
        PlayerActivity activity = pip.activity;
        // Already showing: the existing engine and surface are kept rather than a second pair
        // being stacked in the container.
        if (pip.isShowing()) {
            return;
        }
        // Resolution order is the chosen codec mode, then the fallback mode, then a device
        // default. Example: mode 0 and fallback 0 on a non-TV device give 1, the stream player; on
        // a TV the value stays 0 and takes the default branch.
        int playerType = Prefs.codecMode.getValue();
        if (playerType == 0) {
            playerType = Prefs.codecModeFallback.getValue();
        }
        if (playerType == 0) {
            playerType = !DeviceProfileProvider.currentUiConfig().tv ? 1 : 0;
        }
        // VLC falls back to the stream player where the device does not support it
        if (playerType == 3 && !VlcFactory.isSupported()) {
            playerType = 1;
        }
        ContentBinding engine;

        // Any value without its own case, including unknown ones, gets MediaPlayerBinding and the
        // VideoView-based surface.
        switch (playerType) {
            case 0:
            case 2:
            case 4:
            case 7:
            default:
                pip.useSafeVideoView = true;
                engine = new MediaPlayerBinding(activity);
                break;
            case 1:
                pip.useSafeVideoView = false;
                engine = new StreamPlaybackView(false, activity);
                break;
            case 3:
                pip.useSafeVideoView = false;
                engine = new VlcPlayerEngine(activity);
                break;
            case 5:
                pip.useSafeVideoView = true;
                engine = new MediaPlayerBinding(activity);
                break;
            case 6:
                pip.useSafeVideoView = false;
                engine = new SurfaceVideoPlayer(activity);
                break;
        }

        // The engine is prepared before any surface exists; the surface is handed to it only at
        // the end of this method.
        engine.prepare();
        SurfaceView safeVideoView = pip.useSafeVideoView ? new SafeVideoView(activity, null, 0, 6, null) : new SurfaceView(activity);
        pip.player = engine;
        pip.surfaceView = safeVideoView;
        // Runs after surfaceView is stored so updateLayout sizes the new surface together with the
        // container.
        pip.updateLayout();
        container.setVisibility(View.VISIBLE);
        // The surface takes no clicks or focus, leaving input with the activity, and media-overlay
        // z-order puts it above a regular SurfaceView such as the main video.
        safeVideoView.setClickable(false);
        safeVideoView.setFocusable(false);
        safeVideoView.setEnabled(false);
        safeVideoView.setZOrderMediaOverlay(true);
        container.addView(safeVideoView);
        // Only one of videoView and surfaceView is set on the engine, matching the surface type
        // chosen above.
        if (pip.useSafeVideoView) {
            engine.videoView = (VideoView) safeVideoView;
            return;
        }
        engine.surfaceView = safeVideoView;
    }

    /**
     * Returns null when the window is hidden, when no channel was recorded, or when the recorded
     * channel has been collected.
     */
    public final Channel getChannel() {
        if (!isShowing()) {
            return null;
        }
        if (PipController.this.channelRef == null) {
            return null;
        }
        return PipController.this.channelRef.get();
    }

    public final boolean isShowing() {
        return this.container.getVisibility() == View.VISIBLE;
    }

    /**
     * Builds an option sheet with one entry per placement option; the entry whose key matches the
     * stored placement is marked, and choosing an entry runs ActionTask5 with that entry, this
     * controller and the given action.
     */
    public final void showPlaceMenu(final DelegatedAction action) {
        String selected = Prefs.pipPlacement.getStringValue(true);
        OptionSheet sheet = new OptionSheet(12,
                new ActionTask6(10, action),
                BaseApplication.instance.getString(appnovatica.stbp.R.string.change_pip_place),
                false);

        Iterator iterator = Prefs.pipPlaceOptions.getValue().entrySet().iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                Map.Entry entry = (Map.Entry) next;
                // Option values are string resource ids; 0 means no title and gives an empty label
                // instead of a resource lookup.
                int titleRes = ((Number) entry.getValue()).intValue();
                String title = titleRes == 0 ? "" : BaseApplication.instance.getString(titleRes);
                OptionSheet.addOption$default(sheet,
                        title,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        Objects2.pickMatching(selected, entry.getKey()),
                        Objects2.pickMatching(selected, entry.getKey()),
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        new ActionTask5(entry, PipController.this, action, 4),
                        521214);
            } else {
                break;
            }
        }

        sheet.show(activity);
    }

    /**
     * Works like showPlaceMenu, but over the size options, whose values are already display text
     * rather than resource ids.
     */
    public final void showSizeMenu(final DelegatedAction action) {
        String selected = Prefs.pipSize.getStringValue(true);
        OptionSheet sheet = new OptionSheet(12,
                new DispatchingLambda(13, action),
                BaseApplication.instance.getString(appnovatica.stbp.R.string.change_pip_size),
                false);

        Iterator iterator = Prefs.pipSizeOptions.getValue().entrySet().iterator();
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                Map.Entry entry = (Map.Entry) next;
                CharSequence title = (CharSequence) entry.getValue();
                OptionSheet.addOption$default(sheet,
                        title,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        Objects2.pickMatching(selected, entry.getKey()),
                        Objects2.pickMatching(selected, entry.getKey()),
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        new ActionTask4(entry, PipController.this, action, 6),
                        521214);
            } else {
                break;
            }
        }

        sheet.show(activity);
    }

    /**
     * Recomputes the container's gravity and size from the stored placement and size, and gives
     * the surface, if any, the same width and height.
     */
    public final void updateLayout() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.container.getLayoutParams();
        String placement = Prefs.pipPlacement.getStringValue(true);
        // top-right unless another placement matches
        int gravity = 8388661;
        // Matching the hash first and then calling equals keeps a colliding string from counting
        // as a match; a null placement hashes to 0, matches no case and keeps the default.
        switch (Objects.hashCode(placement)) {
            case 3137: {
                if (placement.equals("bc")) {
                    gravity = 81;
                }
                break;
            }
            case 3146: {
                if (placement.equals("bl")) {
                    gravity = 8388691;
                }
                break;
            }
            case 3152: {
                if (placement.equals("br")) {
                    gravity = 8388693;
                }
                break;
            }
            case 3177: {
                if (placement.equals("cl")) {
                    gravity = 8388627;
                }
                break;
            }
            case 3183: {
                if (placement.equals("cr")) {
                    gravity = 8388629;
                }
                break;
            }
            case 3695: {
                if (placement.equals("tc")) {
                    gravity = 49;
                }
                break;
            }
            case 3704: {
                if (placement.equals("tl")) {
                    gravity = 8388659;
                }
                break;
            }
        }

        params.gravity = gravity;
        // The size preference is a percentage. Example: 30 with a computed area of 1920 by 1080
        // gives a scale of 0.3, so the container becomes 576 by 324; the int casts drop any
        // fraction.
        double scale = (int) Prefs.pipSize.getLongValue(true) * 0.01;
        KotlinPair size = this.activity.orientationController.computeSize(null);
        int width = ((Number) size.first).intValue();
        int height = ((Number) size.second).intValue();
        params.width = (int) (width * scale);
        params.height = (int) (height * scale);
        View view = this.surfaceView;
        if (view != null) {
            // The surface gets its own params object of the container's size rather than sharing
            // the container's params.
            FrameLayout.LayoutParams childParams = new FrameLayout.LayoutParams(params.width, params.height);
            childParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            view.setLayoutParams(childParams);
        }
    }

    /**
     * The delay here is -1, so the task goes to the main handler through post with no delay;
     * postDelayed is reached only with a positive delay.
     */
    public final void postStart(Channel channel) {
        Integer num = -1;
        long millis = num.longValue();
        PipStartRunnable task = new PipStartRunnable(channel, this);
        if (millis <= 0L) {
            TaskUtils.mainHandler.getValue().post(task);
            return;
        }
        TaskUtils.mainHandler.getValue().postDelayed(task, millis);
    }

    /**
     * Returns at once when already hidden, so a second call does nothing.
     */
    public final void hide() {
        if (!isShowing()) {
            return;
        }
        // Order: the engine is released before its surface is removed, and unbound only after the
        // container is hidden and the stored channel key is cleared.
        ContentBinding current = this.player;
        if (current != null) {
            current.release();
        }
        View view = this.surfaceView;
        FrameLayout layout = PipController.this.container;
        layout.removeView(view);
        ContentBinding binding = PipController.this.player;
        if (binding != null) {
            binding.surfaceView = null;
        }
        layout.setVisibility(View.GONE);
        // Clears the channel key that PipStartRunnable stored when the window started.
        SettingsApplier.putPreference("136", "");
        ContentBinding released = this.player;
        if (released != null) {
            released.unbind();
        }
        // With both fields null, the next attachPlayer builds a fresh engine and surface.
        this.player = null;
        this.surfaceView = null;
    }

    /**
     * Swaps channels between the two players during live playback: when the window shows a channel
     * other than the main one, the main channel is started in the window and the window's channel
     * is played in the main activity.
     */
    public final void switchChannel() {
        Channel channel;
        if (!isShowing()) {
            return;
        }
        if (this.channelRef == null) {
            return;
        }
        channel = this.channelRef.get();
        if (channel == null) {
            return;
        }
        if (this.playbackState.isLive() && !channel.equals(this.playbackState.channel)) {
            ContentBinding player = this.player;
            // The window is closed only if its engine is playing; otherwise it stays visible,
            // attachPlayer in the posted task returns early, and only the recorded channel and the
            // callback change.
            if (player != null && player.isPlaying()) {
                this.hide();
            }
            // The main channel is captured here, before playChannel below switches the main player
            // away from it.
            this.postStart(playbackState.channel);
            PlayerActivity.playChannel(activity, 0, null, channel, null, 0, 0L, false, 112);
        }
    }

    /**
     * Does nothing while hidden; otherwise it flips controlsVisible, refreshes the activity's
     * player engine and toggles mute on the window's engine.
     */
    public final void toggleMode() {
        if (!isShowing()) {
            return;
        }
        this.controlsVisible ^= true;
        PlayerEngine engine = this.activity.playerEngine;
        engine.refresh();
        ContentBinding player = this.player;
        if (player != null) {
            player.toggleMute();
        }
    }
}

/*
 * Turns touch gestures on the VOD player into player actions through its VodFocusOverlay. onDown
 * returns true so GestureDetector keeps delivering the rest of each gesture. A fling that
 * PlayerState classifies as FULLSCREEN hides the panel and requests fullscreen; a single tap
 * either resets a stopped cast session or toggles the panel; a double tap in the left or right
 * third seeks ten seconds and flashes a seek icon kept on the overlay.
 */
package studio.daldefen.ottnavigator;

import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import appnovatica.stbp.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

import np.NPFog;

import studio.daldefen.ottnavigator.integration.cast.CastManager;

import unnamed.MathUtils;
import unnamed.PlayerState;
import unnamed.TaskUtils;
import unnamed.UiUtils;
import unnamed.TaskRunner8;
import androidx.core.graphics.Insets;

public final class VodGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final VodFocusOverlay overlay;

    public VodGestureListener(VodFocusOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent motionEvent1, MotionEvent motionEvent2, float velocityX, float velocityY) {
        if (motionEvent1 != null) {
            final var overlay2 = overlay;
            // Classification gets the target width, an edge padding of at least 16dp or the larger
            // of the top and bottom insets (none when statusHolder is null), and 48dp and 80dp
            // thresholds.
            final var width = ((Number) overlay2.getTargetSize(null).first).intValue();
            final Insets insets = overlay2.vodActivity.statusHolder != null ? overlay2.vodActivity.statusHolder : Insets.NONE;
            final var padding = Math.max(UiUtils.dpToPx(16), Math.max(insets.top, insets.bottom));
            if (PlayerState.Companion.classify(motionEvent1.getX(), motionEvent1.getY(), motionEvent2.getX(), motionEvent2.getY(), velocityX, velocityY, width, padding, UiUtils.dpToPx(48), UiUtils.dpToPx(80)) == PlayerState.FlingMode.FULLSCREEN) {
                MainActivity2 mainActivity2 = overlay2.getController();
                if (mainActivity2 != null) mainActivity2.hidePanel();
                // The panel is hidden before the fullscreen request, and the fling is consumed
                // only in this case.
                overlay2.handleFullscreenRequest();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        VodPlayer player = overlay.vodActivity.player;
        if (player == null) return true;
        // The interaction stamp happens before the cast check, so a tap that only resets casting
        // still counts.
        player.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
        if (player.castMode && CastManager.hasStoppedSession()) {
            CastManager.reset();
            return true;
        }
        MainActivity2 controller = player.controller;
        if (controller == null) controller = null;
        controller.togglePanel();
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        int direction;
        VodFocusOverlay overlay = this.overlay;
        int width = ((Number) overlay.getTargetSize(null).first).intValue();
        // With width 1920, x below 640 seeks back, x above 1280 seeks forward, and a tap in the
        // middle third returns false, leaving the event unconsumed.
        if (motionEvent.getX() < width / 3f) {
            direction = -1;
        } else if (motionEvent.getX() > width * 2 / 3f) {
            direction = 1;
        } else return false;
        VodPlayActivity activity = overlay.vodActivity;
        VodPlayer player = activity.player;
        if (player == null) return true;
        // While locked, a double tap toggles the panel instead of seeking.
        if (player.screenLocked) {
            MainActivity2 controller = player.controller;
            if (controller == null) controller = null;
            controller.togglePanel();
            return true;
        }
        long durationMs = player.state.durationMs;
        // Without a positive duration there is no range to clamp to, so the tap is consumed
        // without seeking.
        if (durationMs <= 0) return true;
        player.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
        // Clamped to 0 through duration minus 1: at 5000 ms a back seek gives -5000, clamped to 0;
        // a forward seek near the end stops one millisecond before the duration.
        player.seekTo(MathUtils.clamp(direction * 10000L + player.getPositionMs(), 0L, Math.max(0L, durationMs - 1)));
        player.controller.showPanel();
        ViewGroup root = (FrameLayout) activity.findViewById(NPFog.d(2137091085));
        if (root == null) return true;
        MaterialIconView icon = overlay.seekIcon;
        // The 64dp icon is built once, added vertically centred to the root and stored on the
        // overlay for reuse.
        if (icon == null) {
            icon = new MaterialIconView(activity);
            icon.setBackgroundResource(R.drawable.vod_round_dark);
            icon.setScaleType(ImageView.ScaleType.CENTER);
            icon.setIcon(3332);
            icon.setColor(UiUtils.getThemeColor(R.attr.fg_normal, activity));
            icon.setSizeDp(32);
            icon.setClickable(false);
            icon.setFocusable(false);
            root.addView(icon, new FrameLayout.LayoutParams(UiUtils.dpToPx(64), UiUtils.dpToPx(64), Gravity.CENTER_VERTICAL));
            overlay.seekIcon = icon;
        }
        icon.setIcon(direction < 0 ? 3332 : 3403);
        width = ((Number) overlay.getTargetSize(null).first).intValue();
        // Centre sits at one sixth or five sixths of the width, 320 or 1600 for 1920, and half the
        // icon's width is subtracted so the icon is centred there.
        float centerX = direction < 0 ? width / 6f : width * 5 / 6f;
        icon.setTranslationX(centerX - UiUtils.dpToPx(64) / 2f);
        // Cancelling the running fade and resetting alpha lets repeated double taps restart the
        // animation: fully visible, then a 250 ms fade after 500 ms, ending with a TaskRunner8
        // bound to the icon.
        icon.animate().cancel();
        icon.setAlpha(1f);
        icon.setVisibility(View.VISIBLE);
        icon.animate().alpha(0f).setStartDelay(500).setDuration(250).withEndAction(new TaskRunner8(5, icon)).start();
        return true;
    }
}

package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

/**
 * A request on the main screen's root view (AttachedViewTask, kind 1): the wallpaper glow under it
 * is hidden, as onStopHook hides it at once when idle animations are off.
 */
public final class ChannelRequest implements Runnable {
    public final View root;
    public final int kind;
    public final Activity activity;

    public ChannelRequest(View root, int kind, Activity activity) {
        this.root = root;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        hideGlow(this.root);
    }

    private static void hideGlow(View view) {
        if (view instanceof WallpaperGlow) {
            view.setVisibility(View.GONE);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hideGlow(group.getChildAt(i));
            }
        }
    }
}

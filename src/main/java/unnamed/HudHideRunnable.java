package unnamed;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.VodPlayer;
import studio.daldefen.ottnavigator.ui.views.HudInfoView;

/** Hides the VOD player's HUD box, unless a later showing took it over (its token moved on). */
public final class HudHideRunnable implements Runnable {
    public final WeakReference<HudInfoView> hudRef;
    public final VodPlayer.PlayerViews views;
    public final int token;

    public HudHideRunnable(WeakReference<HudInfoView> hudRef, VodPlayer.PlayerViews views, int token) {
        this.hudRef = hudRef;
        this.views = views;
        this.token = token;
    }

    @Override
    public final void run() {
        if (this.views.hudToken.get() != this.token) {
            return;
        }
        HudInfoView hud = this.hudRef.get();
        if (hud != null) {
            hud.hideOverlays();
        }
    }
}

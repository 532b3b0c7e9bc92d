package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * The night-mode entry of DimOverlay's brightness menu (kind 8): switches the tinted overlay on or
 * off over the player's frame. Switched on, the level kept while it was last on (savedLevel, which
 * PlayerTask stores) comes back; switched off, the current dim level stays and the tint goes. The
 * menu then shows again, as after a level step.
 */
public final class ActivityLayoutAction implements Action<UnitObject> {
    public final Activity activity;
    public final int kind;
    public final FrameLayout frameLayout;

    public ActivityLayoutAction(Activity activity, int kind, FrameLayout frameLayout) {
        this.activity = activity;
        this.kind = kind;
        this.frameLayout = frameLayout;
    }

    @Override
    public final UnitObject invoke() {
        DimOverlay.visible = !DimOverlay.visible;
        Integer saved = DimOverlay.savedLevel;
        if (DimOverlay.visible && saved != null) {
            DimOverlay.setDimLevel(activity, frameLayout, saved);
        } else {
            Float alpha = DimOverlay.overlayAlpha;
            DimOverlay.updateOverlay(activity, frameLayout, alpha != null ? alpha : 0.0f);
        }
        DimOverlay.showBrightnessMenu(activity, frameLayout, null);
        return UnitObject.instance;
    }
}

package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.VodPlayMenu;

/** The VOD menu's brightness row: shows the brightness bar with focus, for the arrow keys. */
public final class BrightnessAction implements Action<UnitObject> {
    public final int kind;
    public final VodPlayMenu menu;

    public BrightnessAction(int kind, VodPlayMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public UnitObject invoke() {
        View bar = this.menu.playerState.views.brightnessBar;
        bar.setAlpha(1.0F);
        bar.setVisibility(View.VISIBLE);
        bar.requestFocus();
        return UnitObject.instance;
    }
}

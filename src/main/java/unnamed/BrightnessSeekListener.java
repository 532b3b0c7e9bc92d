package unnamed;

import android.view.Window;
import android.view.WindowManager;

import studio.daldefen.ottnavigator.VodPlayer;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;

/**
 * The VOD player's brightness bar: its 0 to 255 progress becomes the window's brightness, kept in
 * DimOverlay so that the other screens take it over, and the HUD shows it as a percentage.
 */
public final class BrightnessSeekListener implements VerticalSeekBar.ProgressListener {
    public final VodPlayer.PlayerViews views;
    public final VodPlayer player;

    public BrightnessSeekListener(VodPlayer.PlayerViews views, VodPlayer player) {
        this.views = views;
        this.player = player;
    }

    @Override
    public final void onProgress(int progress) {
        float value = Math.max(0, Math.min(255, progress)) / 255.0F;
        DimOverlay.brightnessAlpha = value;
        Window window = this.player.activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.screenBrightness = value;
        window.setAttributes(attributes);
        VodPlayer.PlayerViews.flashBar(this.views.brightnessBar, this.views.brightnessToken);
        this.views.hudInfo.showProgress(this.player.activity.getString(appnovatica.stbp.R.string.hud_short_bright),
                Math.round(value * 100.0F));
    }
}

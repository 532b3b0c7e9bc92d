/*
 * Seek-bar listener that turns progress into volume. It sets either the player's own software
 * level or the system music stream, then briefly shows the volume bar and HUD.
 */
package unnamed;

import android.media.AudioManager;

import studio.daldefen.ottnavigator.VodPlayer;
import studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar;

public final class VolumeSeekListener implements VerticalSeekBar.ProgressListener {
    public VolumeSeekListener(VodPlayer.PlayerViews playerState, VodPlayer activity) {
        this.playerState = playerState;
        this.activity = activity;
    }


    public final VodPlayer.PlayerViews playerState;

    public final VodPlayer activity;

    @Override
    public final void onProgress(int progress) {
        boolean softwareVolume = this.playerState.softwareVolume;
        VodPlayer vodPlayer = this.activity;
        if (softwareVolume) {
            // Clamped to 0–100 and persisted; e.g. progress 150 stores "100" and sets the player
            // level to 1.0.
            Integer volume = Math.max(0, Math.min(100, progress));
            SettingsApplier.putPreference("121", volume.toString());
            PlayerControls2 player = vodPlayer.player;
            if (player != null) {
                player.setLevel(volume / 100.0F);
            }
        } else {
            try {
                AudioManager audioManager = ((AudioManager) vodPlayer.activity.getSystemService("audio"));
                // Stream 3 is the music stream. Progress is clamped to that stream's maximum, and
                // flag 0 shows no system volume UI.
                audioManager.setStreamVolume(3, Math.max(0, Math.min(progress, audioManager.getStreamMaxVolume(3))), 0);
            } catch (SecurityException e) {
            }
        }
        VodPlayer.PlayerViews player1 = this.playerState;
        VodPlayer.PlayerViews.flashBar(player1.volumeBar, player1.volumeToken);
        this.playerState.showVolumeHud();
    }

}

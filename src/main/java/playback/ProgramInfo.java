package playback;

import unnamed.ProgramEntry;

/**
 * The programme a playback shows (PlaybackController.programInfo), which the player overlay's seek
 * HUD names beside the time it seeks to (HudInfoView.showTime).
 */
public final class ProgramInfo {
    public final ProgramEntry entry;

    public ProgramInfo(ProgramEntry entry) {
        this.entry = entry;
    }
}

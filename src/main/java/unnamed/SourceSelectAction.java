/*
 * Plays the item from the source a VOD menu row names, through SourceFallbackTask.switchSource
 * with the item rebuilt for that source, resuming where playback stood; a row for the current
 * source does nothing.
 */
package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayer;

/** A source row of the VOD menu: plays the item from that source, at the same position. */
public final class SourceSelectAction implements Action<UnitObject> {
    /**
     * True for the row of the source already playing, so invoke reloads nothing.
     */
    public final boolean current;
    public final VodPlayMenu menu;
    public final VodItem item;
    public final VideoSourceUtils.SourceEntry source;

    public SourceSelectAction(boolean current, VodPlayMenu menu, VodItem item, VideoSourceUtils.SourceEntry source) {
        this.current = current;
        this.menu = menu;
        this.item = item;
        this.source = source;
    }

    @Override
    public UnitObject invoke() {
        if (!this.current) {
            VodPlayer vod = this.menu.playerState;
            // The position is read before switchSource reloads the media; a position of 0 restarts
            // without a seek.
            SourceFallbackTask.switchSource(vod, this.source, VideoSourceUtils.applySourceOverride(this.item, this.source), vod.getPositionMs());
        }
        return UnitObject.instance;
    }
}

/*
 * Opens a subtitle search for the item the VOD player holds, and on a pick hands the returned url
 * to that same player as a new subtitle track.
 */
package unnamed;

import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayer;

/** The VOD menu's OpenSubtitles row: searches subtitles for the playing item and shows the chosen one. */
public final class OpenSubtitlesAction implements Action<UnitObject> {
    public final int kind;
    public final VodPlayMenu menu;

    public OpenSubtitlesAction(int kind, VodPlayMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public UnitObject invoke() {
        VodPlayer vod = this.menu.playerState;
        VodItem item = vod.state.item;
        // With no item loaded, no dialog opens and the action just returns.
        if (item != null) {
            new SubtitleSearch(this.menu.activity, item.info, url -> {
                // Only the url comes from the search; the other track fields are passed as null.
                vod.selectSubtitle(new SubtitleTrack(url, null, null, null, 30));
                return UnitObject.INSTANCE;
            }).showSearchDialog();
        }
        return UnitObject.instance;
    }
}

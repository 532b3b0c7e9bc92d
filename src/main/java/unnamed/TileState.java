package unnamed;

/**
 * What a home-screen poster tile shows under its picture: the main text, the time left (seconds)
 * and the progress bar (a fraction, negative for none), the favourite mark, the info row, a
 * highlighted label, whether the card's own watch status drives the bar, and whether the time
 * left comes before the main text.
 */
public final class TileState {
    public final String primaryText;
    public final int remaining;
    public final float progress;
    public final boolean favorite;
    public final boolean showInfo;
    public final String highlightText;
    public final boolean tracksStatus;
    public final boolean remainingFirst;

    public TileState(String primaryText, int remaining, float progress, boolean favorite, boolean showInfo,
            String highlightText, boolean tracksStatus, boolean remainingFirst) {
        this.primaryText = primaryText;
        this.remaining = remaining;
        this.progress = progress;
        this.favorite = favorite;
        this.showInfo = showInfo;
        this.highlightText = highlightText;
        this.tracksStatus = tracksStatus;
        this.remainingFirst = remainingFirst;
    }

    /**
     * Takes the given values except those whose bit is set in defaults: 8 favorite, 16 showInfo
     * (false), 32 highlightText (null); the status and order flags stay off.
     */
    public TileState(String primaryText, int remaining, float progress, boolean favorite, boolean showInfo,
            String highlightText, int defaults) {
        this(primaryText, remaining, progress,
                (defaults & 8) == 0 && favorite,
                (defaults & 16) == 0 && showInfo,
                (defaults & 32) != 0 ? null : highlightText,
                false, false);
    }
}

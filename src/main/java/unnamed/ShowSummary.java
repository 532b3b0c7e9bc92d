package unnamed;

/**
 * What the children of a catalogue folder say of it (MediaTypeResolver.summarizeChildren): the
 * show title they all share (null when they differ), how many shows, movies and loose items it
 * holds, and the season the shows share (-1 when they differ, 0 without shows).
 */
public final class ShowSummary {
    public final String title;
    public final int showCount;
    public final int movieCount;
    public final int looseCount;
    public final int seasonNumber;

    public ShowSummary(String title, int showCount, int movieCount, int looseCount, int seasonNumber) {
        this.title = title;
        this.showCount = showCount;
        this.movieCount = movieCount;
        this.looseCount = looseCount;
        this.seasonNumber = seasonNumber;
    }
}

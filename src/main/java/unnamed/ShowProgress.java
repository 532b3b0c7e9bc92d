package unnamed;

/**
 * How far an item (a film or a series episode) has been watched: the saved position and duration,
 * whether it counts as watched, the series it belongs to with its season and episode, and when the
 * progress and the watched mark were last changed.
 */
public final class ShowProgress {
    public final String key;
    public final int kind;
    public final int position;
    public final int duration;
    public final boolean watched;
    public final long updatedAt;
    public final String seriesKey;
    public final int season;
    public final int episode;
    public final long watchedAt;
    public final boolean merged;

    public ShowProgress(String key, int kind, int position, int duration, boolean watched, long updatedAt, String seriesKey, int season, int episode, long watchedAt, boolean merged) {
        this.key = key;
        this.kind = kind;
        this.position = position;
        this.duration = duration;
        this.watched = watched;
        this.updatedAt = updatedAt;
        this.seriesKey = seriesKey;
        this.season = season;
        this.episode = episode;
        this.watchedAt = watchedAt;
        this.merged = merged;
    }

    // Started and not yet watched to the end.
    public final boolean isInProgress() {
        return !watched && position > 0 && (duration <= 0 || position < duration);
    }

    // The watched share of the duration, 0 when the duration is unknown.
    public final float fraction() {
        return duration > 0 ? Math.min(1f, position / (float) duration) : 0f;
    }
}

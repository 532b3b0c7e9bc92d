package unnamed;

/**
 * The background half of TmdbMetadata.loadMetadata: looks the programme up on TMDB by its TMDB id,
 * else by its IMDb id (both lookups read and fill the local cache), fills the entry's empty
 * fields from what was found, and runs the callback when that changed at least one field, as the
 * cache path of loadMetadata does.
 */
public final class TmdbLookupTask implements Action<UnitObject> {
    public final String tmdbId;
    public final String apiKey;
    public final int seasonNumber;
    public final int episodeNumber;
    public final boolean tv;
    public final String imdbId;
    public final ProgramEntry programEntry;
    public final KtFunction0 callback;

    public TmdbLookupTask(String tmdbId, String apiKey, int seasonNumber, int episodeNumber, boolean tv, String imdbId,
            ProgramEntry programEntry, KtFunction0 callback) {
        this.tmdbId = tmdbId;
        this.apiKey = apiKey;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.tv = tv;
        this.imdbId = imdbId;
        this.programEntry = programEntry;
        this.callback = callback;
    }

    @Override
    public final UnitObject invoke() {
        TmdbMetadata.TmdbData data = null;
        if (this.tmdbId != null && !kotlin.text.StringsKt.isBlank(this.tmdbId)) {
            data = TmdbMetadata.fetchByTmdbId(this.apiKey, this.tmdbId, this.seasonNumber, this.episodeNumber, this.tv);
        }
        if (data == null && this.imdbId != null && !kotlin.text.StringsKt.isBlank(this.imdbId)) {
            data = TmdbMetadata.findByImdbId(this.seasonNumber, this.apiKey, this.episodeNumber, this.imdbId);
        }
        if (data != null && TmdbMetadata.fillMissingFields(this.programEntry, data)) {
            this.callback.invoke();
        }
        return UnitObject.instance;
    }
}

package unnamed;

/**
 * Cleans a playlist entry's name the way local files are named: TitleScorer splits it into the
 * title, year, season and episode numbers, episode title and disc part, which fill the entry's
 * info. M3uParser takes one per parse (LazyValueSupplier kind 28) and runs it on each VOD entry.
 */
public final class EntryNormalizer {

    /** Bit 1 of flags takes a bare number before any title as the episode number. */
    public final void normalize(ProgramEntry info, int flags) {
        String name = info.title;
        if (name == null || name.length() == 0) {
            return;
        }
        TitleScorer.ParseResult result = TitleScorer.parseName(name, (flags & 1) != 0);
        if (result.title.length() > 0) {
            info.title = result.title;
        }
        if (result.year > 0) {
            info.year = result.year;
        }
        if (result.season > 0) {
            info.seasonNumber = result.season;
        }
        if (result.episode > 0) {
            info.episodeNumber = result.episode;
        }
        if (result.episodeTitle != null) {
            info.episodeTitle = result.episodeTitle;
        }
        if (result.part > 0) {
            info.part = result.part;
        }
    }
}

package unnamed;

/**
 * Builds the programme that ProviderRefresher shows for a channel from the provider's own data (an
 * event's start and length, or a programme record's title and update time).
 */
public final class EpgLookup {
    private EpgLookup() {
    }

    /** A programme of the given title from start for duration ms (0: its end is not known). */
    public static ProgramEntry buildProgramme(Channel channel, String title, long start, long duration) {
        ProgramEntry entry = new ProgramEntry(start, duration > 0L ? start + duration : 0L, "_");
        entry.title = title;
        return entry;
    }
}

package unnamed;

/**
 * One programme as the lists, the guide grid and the players show it: the guide entry it wraps,
 * whether that entry may have been replaced by a newer guide load (stale), and its kind (kind 6 is a
 * placeholder for an hour without guide data, made by TeleguideManager.createPlaceholder).
 * The live launcher hands the same item on as the archive item whose start and length build the
 * catch-up URL.
 */
public class ListItem {
    public static final int KIND_PLACEHOLDER = 6;

    public ProgramEntry program;
    public boolean stale;
    public int kind;
    public final String channelKey;

    public ListItem(ProgramEntry program, boolean stale) {
        this.program = program;
        this.stale = stale;
        this.channelKey = program.separator;
    }

    /** An item for the span between two times in epoch seconds, titled with the given text. */
    public ListItem(int startSec, String title, int endSec, String channelKey) {
        this.program = new ProgramEntry(startSec * 1000L, endSec * 1000L, channelKey);
        this.program.title = title;
        this.channelKey = channelKey;
    }

    public final boolean isPlaceholder() {
        return kind == KIND_PLACEHOLDER;
    }

    /** True for a placeholder: there is no guide entry behind the item. */
    public final boolean isEmpty() {
        return isPlaceholder();
    }

    public final boolean isMissing() {
        return isPlaceholder();
    }

    public final boolean isExpired() {
        return isPlaceholder();
    }

    /** A placeholder is filled once the guide is loaded, so its callers fetch again. */
    public final boolean hasChildren() {
        return isPlaceholder();
    }

    public final boolean getHasProgram() {
        return !isPlaceholder();
    }

    /** A placeholder is not looked up again in the guide when it is stale. */
    public final boolean isPinned() {
        return isPlaceholder();
    }

    public final boolean isStale() {
        return stale;
    }

    public final long getStart() {
        return program.startTime / 1000L;
    }

    public final long startSec() {
        return getStart();
    }

    public final long startSeconds() {
        return getStart();
    }

    public final long getStartTime() {
        return getStart();
    }

    public final long getTimestamp() {
        return getStart();
    }

    /** Length in milliseconds. */
    public final long duration() {
        return program.endTime - program.startTime;
    }

    public final long durationMs() {
        return duration();
    }

    public final long durationSec() {
        return duration() / 1000L;
    }

    /** Length in seconds. */
    public final int getDuration() {
        return (int) durationSec();
    }

    public final boolean isUntimed() {
        return program.endTime <= program.startTime;
    }

    public final String getTitle() {
        return program.title;
    }

    public final String getName() {
        return program.title;
    }

    public final String getSummary() {
        return program.title;
    }

    public final String displayTitle() {
        return program.buildDisplayTitle();
    }

    /** Sort key: items with a guide entry before placeholders. */
    public final int primaryKey() {
        return isPlaceholder() ? 0 : 1;
    }

    /** Sort key: the later start first. */
    public final long secondaryKey() {
        return program.startTime;
    }

    /** The programme's end in epoch milliseconds. */
    public final long getEndTime() {
        return program.endTime;
    }

    /** Whether the programme has not ended yet by the corrected clock. */
    public final boolean isOngoing() {
        return program.endTime > System.currentTimeMillis() + TaskUtils.retryDelay;
    }

    /** Changes whenever the programme's title, times or episode change. */
    public final int getRevision() {
        return java.util.Objects.hash(program.title, program.startTime, program.endTime, program.episodeTitle,
                program.seasonNumber, program.episodeNumber);
    }

    /**
     * The programme's genres as one line, each in its canonical spelling (DistinctList.formatGenre)
     * and joined by ", "; null when the guide gives none.
     */
    public final String formatGenreCategory() {
        java.util.List<String> categories = program.categories;
        if (categories == null || categories.isEmpty()) {
            return null;
        }
        StringBuilder line = new StringBuilder();
        for (String genre : categories) {
            if (line.length() > 0) {
                line.append(", ");
            }
            line.append(DistinctList.formatGenre(genre));
        }
        return line.toString();
    }
}

package unnamed;

/**
 * Hands the elementary stream readers their track ids: each generateNewId gives the next id, from
 * firstTrackId on in steps of trackIdIncrement, and a format id that carries the program number
 * ("1/256") when there is one.
 */
public final class TrackIdGenerator {
    public static final int ID_UNSET = Integer.MIN_VALUE;

    public final String prefix;
    public final int firstTrackId;
    public final int trackIdIncrement;
    public int trackId;
    public String formatId;

    public TrackIdGenerator(int programNumber, int firstTrackId, int trackIdIncrement) {
        this.prefix = programNumber != ID_UNSET ? programNumber + "/" : "";
        this.firstTrackId = firstTrackId;
        this.trackIdIncrement = trackIdIncrement;
        this.trackId = ID_UNSET;
        this.formatId = "";
    }

    public final void generateNewId() {
        this.trackId = this.trackId == ID_UNSET ? this.firstTrackId : this.trackId + this.trackIdIncrement;
        this.formatId = this.prefix + this.trackId;
    }

    /** A reader must have asked for an id before it reads one. */
    public final void checkInitialized() {
        if (this.trackId == ID_UNSET) {
            throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
        }
    }

    /** generateNewId under the name AvcStreamReader calls it by. */
    public final void generate() {
        generateNewId();
    }

    /** checkInitialized under the name AvcStreamReader calls it by. */
    public final void checkGenerated() {
        checkInitialized();
    }

    /** checkInitialized under the name ExoAc4Reader calls it by. */
    public final void maybeThrowUninitializedError() {
        checkInitialized();
    }

    /** checkInitialized under the name Mpeg2VideoReader calls it by. */
    public final void ensureInitialized() {
        checkInitialized();
    }
}

package unnamed;

/**
 * One choice in a track menu: its position id (group * 100 + track for ExoPlayer, the list index
 * for the other engines), its label, and what the menus show beside it: language, a quality tag,
 * the video size or the audio layout, the bitrate and whether the device can play it.
 */
public class ProfileState {
    public final int id;
    /** The same position id, under the name the track menus read. */
    public final int index;
    public final String label;
    public final String language;
    public final String tag;
    /** The engine's own id of the track, where it differs from {@link #id}. */
    public int trackId;
    /** Width, height and frame rate of a video track. */
    public ArchiveTriple videoSize;
    /** Channel count and sample rate of an audio track. */
    public KotlinPair audioSpec;
    public int bitrate;
    public boolean supported = true;
    public String url;
    /** A count kept for the choice (SwitchFunction3 kind 12 reads its value as a number); only its reader is in the tree: nothing fills it. */
    public final Holder<Integer> countState = new Holder<>();

    /** A track of an ExoPlayer group, with the format's language and label. */
    public ProfileState(String label, int id, String language, String tag) {
        this.id = id;
        this.index = id;
        this.label = label;
        this.language = language;
        this.tag = tag;
        this.trackId = id;
    }

    /** A track of another engine's list; {@code defaults} says which values were left out. */
    public ProfileState(int id, String label, int defaults, String tag) {
        this(label, id, null, tag);
    }

    @Override
    public String toString() {
        return this.label;
    }
}

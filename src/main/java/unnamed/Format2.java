package unnamed;

/** The format that the HEVC, AC-3/AC-4 and cue readers build: the same values as {@link ExoFormat}. */
public class Format2 extends ExoFormat {
    public Format2(ExoFormat.Builder builder) {
        super(builder);
    }
}

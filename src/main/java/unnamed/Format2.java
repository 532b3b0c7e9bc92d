package unnamed;

/** The format that the HEVC, AC-3/AC-4 and cue readers build: the same values as {@link Format3}. */
public class Format2 extends Format3 {
    public Format2(Format3.Builder builder) {
        super(builder);
    }
}

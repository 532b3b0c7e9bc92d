package unnamed;

/** A {@link Format3.Builder} that builds {@link Format2}, used by the HEVC reader and the cue output. */
public class FormatBuilder extends Format3.Builder {
    public FormatBuilder() {
        super();
    }

    public FormatBuilder(Format3 format) {
        super(format);
    }

    @Override
    public Format2 build() {
        return new Format2(this);
    }
}

package unnamed;

/** A {@link ExoFormat.Builder} that builds {@link Format2}, used by the HEVC reader and the cue output. */
public class FormatBuilder extends ExoFormat.Builder {
    public FormatBuilder() {
        super();
    }

    public FormatBuilder(ExoFormat format) {
        super(format);
    }

    @Override
    public Format2 build() {
        return new Format2(this);
    }
}

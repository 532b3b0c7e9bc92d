package unnamed;

/**
 * The line that a guide load's log adds about a source that gave no (matched) data: how many
 * channels the source listed and whether it held any programme.
 */
public final class SourceSummaryBuilder implements Action<String> {
    public final int kind;
    public final EpgXmlParser parser;

    public SourceSummaryBuilder(int kind, EpgXmlParser parser) {
        this.kind = kind;
        this.parser = parser;
    }

    @Override
    public String invoke() {
        return "channels: " + parser.channelCount + ", programmes: " + (parser.hasProgrammes ? "yes" : "none");
    }
}

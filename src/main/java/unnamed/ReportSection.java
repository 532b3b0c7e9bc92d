package unnamed;

/** The time window a metrics report covers, in ms. */
public final class ReportSection {
    public final long startMs;
    public final long endMs;

    public ReportSection(long startMs, long endMs) {
        this.startMs = startMs;
        this.endMs = endMs;
    }
}

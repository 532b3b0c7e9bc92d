package unnamed;

/** Stand-in for the ad SDK's internals: a reporter, kept as handed in. No ad is ever really loaded. */
public final class ReporterWrapper {
    public final Reporter reporter;

    public ReporterWrapper(Reporter reporter) {
        this.reporter = reporter;
    }
}

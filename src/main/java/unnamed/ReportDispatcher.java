package unnamed;

/**
 * A media loader's event source: RequestTask, posted on the event handler, hands a finished load to
 * this source's reporter under its source id (as PlaybackSession's tasks do for chunk loads).
 */
public class ReportDispatcher {

    public final PlaybackReporter reporter;
    public final int sourceId;

    public ReportDispatcher(PlaybackReporter reporter, int sourceId) {
        this.reporter = reporter;
        this.sourceId = sourceId;
    }
}

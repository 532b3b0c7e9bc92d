package unnamed;

/** A report session; its text and timings go to its sink (ReportTask2). */
public class ReportSession {
    public final ReportSink sink;

    public ReportSession(ReportSink sink) {
        this.sink = sink;
    }
}

package unnamed;

/** A report session; its text and timings go to its sink (ReportDeliveryTask). */
public class ReportSession {
    public final ReportSink sink;

    public ReportSession(ReportSink sink) {
        this.sink = sink;
    }
}

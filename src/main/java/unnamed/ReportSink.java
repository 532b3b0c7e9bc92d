package unnamed;

/** Receives a report session's timings and text. */
public interface ReportSink {
    void onTiming(long timestamp, String tag);

    void onMessage(String message);
}

/*
 * Runnable that delivers one report to the session's sink. It first sends the stored timestamp and
 * tag as timing, then sends the whole session as a message.
 */
package unnamed;

public final class ReportDeliveryTask implements Runnable {
    public final ReportSession owner;
    public final long timestamp;
    public final String tag;

    @Override // java.lang.Runnable
    public final void run() {
        ReportSession session = this.owner;
        // The sink is read from the session when the task runs, not when it is built.
        ReportSink sink = session.sink;
        sink.onTiming(this.timestamp, this.tag);
        sink.onMessage(session.toString());
    }

    public ReportDeliveryTask(ReportSession owner, String tag, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
        this.tag = tag;
    }
}

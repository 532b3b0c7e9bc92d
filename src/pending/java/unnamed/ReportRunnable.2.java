package unnamed;

public final class ReportRunnable implements Runnable {
    public final Dispatcher owner;
    public final String tag;
    public final long startTime;
    public final long endTime;


    public ReportRunnable(Dispatcher owner, String tag, long startTime, long endTime) {
        this.owner = owner;
        this.tag = tag;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerControls2.Binding binding = this.owner.binding;
        int i = ListenerIds.count;
        EventLog eventLog = binding.outer.eventLog;
        Tag.Entry eventTime = eventLog.readingEventTime();
        eventLog.sendEvent(eventTime, 1021, new ReportTypeHelper(eventTime, this.tag, this.endTime, this.startTime));
    }
}

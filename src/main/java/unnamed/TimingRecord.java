package unnamed;

/** One recorded step of a request: its status and when it started and ended (ms). */
public final class TimingRecord {
    public final int status;
    public final long startTime;
    public final long endTime;

    public TimingRecord(int status, long startTime, long endTime) {
        this.status = status;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

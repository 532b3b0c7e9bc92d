/*
 * Holds the fixed parameters of one load job. The caller's data source is wrapped in a
 * CountingDataSource when the object is built, and each instance takes the next value of the
 * shared HeaderMap.nextId counter as its serial number.
 */
package unnamed;

public abstract class BaseRequest implements LoadRunner.Job {
    public final CountingDataSource wrapper;
    public final DataSpec3 target;
    public final int flags;
    public final ExoFormat priority;
    public final int mode;
    public final Object tag;
    public final long timeoutMs;
    public final long deadline;
    public final long serialNumber;

    public BaseRequest(
            DataSource2 dataSource,
            DataSpec3 target,
            int flags,
            ExoFormat priority,
            int mode,
            Object tag,
            long timeoutMs,
            long deadline
    ) {
        this.wrapper = new CountingDataSource(dataSource);
        this.target = target;
        this.flags = flags;
        this.priority = priority;
        this.mode = mode;
        this.tag = tag;
        this.timeoutMs = timeoutMs;
        this.deadline = deadline;
        // getAndIncrement gives each instance a distinct serial number, even when requests are
        // built on several threads.
        this.serialNumber = HeaderMap.nextId.getAndIncrement();
    }
}

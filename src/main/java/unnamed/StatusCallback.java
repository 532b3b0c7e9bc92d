package unnamed;

/** A stand-in for the ad SDK's internals: hands the adapters' statuses to DeferredReports once they are known. */
public final class StatusCallback {
    public final DeferredReports reports;

    public StatusCallback(DeferredReports reports) {
        this.reports = reports;
    }

    public void onStatuses(java.util.List statuses) {
        this.reports.collectEntries(statuses);
    }
}

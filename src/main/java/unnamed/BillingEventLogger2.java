package unnamed;

/** Sends the billing logger's envelopes through the transport that it was given. */
public final class BillingEventLogger2 {
    public Transport client;
    public boolean initFailed;

    public final void logEvent(Envelope event) {
        if (this.initFailed) {
            BillingLogger.warn("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        try {
            this.client.a(new pn<>(null, event, Priority.DEFAULT));
        } catch (Throwable th) {
            BillingLogger.warn("BillingLogger", "logging failed.");
        }
    }
}

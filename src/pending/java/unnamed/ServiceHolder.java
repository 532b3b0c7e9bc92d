package unnamed;

/** Holds the billing service while it is bound (DispatchRunnable2 kind 3 ends its use). */
public final class ServiceHolder {
    public BillingService service;
}

package unnamed;

/** Stand-in for the billing test service's internals: told the response code the billing override service answers with. */
public interface BillingOverrideCallback {
    void onResult(int responseCode);
}

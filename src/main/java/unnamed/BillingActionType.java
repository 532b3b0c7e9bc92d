package unnamed;

/** The kind of action a BillingAction message reports. */
public enum BillingActionType {
    IN_APP_BILLING_RESULT_UPDATE_ACTION
}

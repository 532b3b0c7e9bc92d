/*
 * Holds a billing-action message for the generated-message runtime. The static setters write the
 * type, action and result, and each one sets its own bit in bitField. The detail slot holds a
 * FeatureEvent when detailCase is 5 and nothing when it is 0. The static block registers the
 * default instance.
 */
package unnamed;

/**
 * An action that the billing logger reports: its type and kind, and one detail, either the
 * billing result of the action or the feature it concerns.
 */
public final class BillingAction extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
    private static final BillingAction DEFAULT_INSTANCE;
    private int bitField;
    private int type;
    private int action;
    private SessionDetail result;
    private int detailCase = 0;
    private Object detail;

    public static EmptyBase newBuilder() {
        return new EmptyBase(DEFAULT_INSTANCE);
    }

    public static void setType(BillingAction billingAction, int type) {
        billingAction.bitField |= 1;
        billingAction.type = type;
    }

    public static void setAction(BillingAction billingAction, BillingActionType actionType) {
        // Stored as the enum's ordinal, so reordering the BillingActionType constants changes the
        // stored value.
        billingAction.action = actionType.ordinal();
        billingAction.bitField |= 2;
    }

    public static void setResult(BillingAction billingAction, SessionDetail result) {
        billingAction.result = result;
        billingAction.bitField |= 4;
    }

    public static void setFeature(BillingAction billingAction, FeatureEvent feature) {
        // getClass throws NullPointerException for a null feature before anything is stored.
        feature.getClass();
        billingAction.detail = feature;
        billingAction.detailCase = 5;
    }

    public static void clearDetails(BillingAction billingAction) {
        billingAction.detail = null;
        billingAction.detailCase = 0;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Indices start at 1. An i of 1 gives the flag byte 1, 3 the message info, 4 a new
        // message, 5 a builder and 6 the default instance; any other index throws.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", FeatureEvent.class});
            case 3:
                return new BillingAction();
            case 4:
                return new EmptyBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        BillingAction billingAction = new BillingAction();
        DEFAULT_INSTANCE = billingAction;
        GeneratedMessageBase.registerDefaultInstance(BillingAction.class, billingAction);
    }
}

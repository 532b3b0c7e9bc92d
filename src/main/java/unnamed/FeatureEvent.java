/*
 * A billing event message with no fields. Its default instance is made and registered under
 * FeatureEvent.class in the static block, and dynamicMethod serves the base class's numbered
 * requests.
 */
package unnamed;

/** A feature event that the billing logger reports inside a BillingAction. */
public final class FeatureEvent extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
    private static final FeatureEvent DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one: 1 yields byte 1, 3 an empty message info, 4 a
        // fresh FeatureEvent, 5 an EmptyBase wrapping the default, and 6 the default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new FeatureEvent();
            case 4:
                return new EmptyBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        FeatureEvent message = new FeatureEvent();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase.registerDefaultInstance(FeatureEvent.class, message);
    }
}

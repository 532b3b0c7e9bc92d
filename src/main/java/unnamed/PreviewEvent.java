/*
 * A preview event message with no fields. Its one default instance is made and registered with
 * GeneratedMessageBase when the class loads, and dynamicMethod answers the base's numbered
 * requests from that instance.
 */
package unnamed;

/** A preview event that the billing logger puts into an envelope. */
public final class PreviewEvent extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
    private static final PreviewEvent DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one. So request 1 returns byte 1, request 3 the
        // message info with an empty info string, and request 6 the shared default instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new PreviewEvent();
            case 4:
                return new EmptyBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        PreviewEvent message = new PreviewEvent();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase.registerDefaultInstance(PreviewEvent.class, message);
    }
}

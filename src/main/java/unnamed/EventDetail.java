/*
 * A message type with no fields: its one default instance is made and registered when the class
 * loads, and dynamicMethod answers the base class's requests by number.
 */
package unnamed;

/** The detail message of a session event (SessionEventProto.detail_): no caller fills it, so it holds no fields. */
public final class EventDetail extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
    private static final EventDetail DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int i) {
        // The selector is shifted down by one, so 1 gives the byte 1, 4 a fresh instance and 6 the
        // default instance, while 2 and unlisted numbers throw.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new EventDetail();
            case 4:
                return new EmptyBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        EventDetail message = new EventDetail();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase.registerDefaultInstance(EventDetail.class, message);
    }
}

/*
 * A message type with no fields whose one default instance is created and registered under
 * Extra.class when the class loads. dynamicMethod answers the base class's numbered requests from
 * that instance.
 */
package unnamed;

/** The envelope's extra message (Envelope.zzh): nothing in the app fills it, so it holds no fields. */
public final class Extra extends GeneratedMessageBase implements SessionEventProtoOrBuilder {
    private static final Extra DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is lowered by one first, so 1 gets byte 1, 3 a message info with an
        // empty field string and no objects, 4 a new Extra, 5 an EmptyBase over the default, and 6
        // the default itself.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ProtoMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new Extra();
            case 4:
                return new EmptyBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        Extra message = new Extra();
        DEFAULT_INSTANCE = message;
        GeneratedMessageBase.registerDefaultInstance(Extra.class, message);
    }
}

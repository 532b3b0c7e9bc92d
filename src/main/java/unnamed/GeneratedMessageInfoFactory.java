/*
 * Maps a message class to its message info. For a GeneratedMessageLite subclass, the info comes
 * from the class's registered default instance through dynamicMethod(3). Other classes go to
 * Preconditions4.checkSupported.
 */
package unnamed;

public final class GeneratedMessageInfoFactory implements MessageInfoFactory {
    public static final GeneratedMessageInfoFactory INSTANCE = new GeneratedMessageInfoFactory();

    public GeneratedMessageInfoFactory() {
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        // The subclass test means a cls of any other type never reaches the default-instance
        // lookup below.
        if (GeneratedMessageLite.class.isAssignableFrom(cls)) {
            try {
                // getDefaultInstanceFor may first initialise cls so its default instance
                // registers; any exception from that or from dynamicMethod lands in the catch
                // below.
                return (MessageInfo) GeneratedMessageLite.getDefaultInstanceFor(cls.asSubclass(GeneratedMessageLite.class)).dynamicMethod(3, null);
            } catch (Exception e) {
                DispatchAdapter.throwRuntime("Unable to get message info for " + cls.getName(), e);
                return null;
            }
        }
        Preconditions4.checkSupported("Unsupported message type: " + cls.getName());
        return null;
    }

    @Override
    public final boolean isMessageType(Class cls) {
        return GeneratedMessageLite.class.isAssignableFrom(cls);
    }
}

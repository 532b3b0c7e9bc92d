package unnamed;

public final class MessageInfoFactory2 implements MessageInfoFactory {
    public static final MessageInfoFactory2 INSTANCE = new MessageInfoFactory2();

    public MessageInfoFactory2() {
    }

    @Override
    public final MessageInfo messageInfoFor(Class cls) {
        if (GeneratedMessage2.class.isAssignableFrom(cls)) {
            try {
                return (MessageInfo) GeneratedMessage2.getDefaultInstanceFor(cls.asSubclass(GeneratedMessage2.class)).dynamicMethod(3, null);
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
        return GeneratedMessage2.class.isAssignableFrom(cls);
    }
}

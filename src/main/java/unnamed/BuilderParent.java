package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages of this copy of the runtime: keeps each class's default
 * instance and answers the runtime's requests through dynamicMethod (1 get and 2 set the memoized
 * initialised flag, 3 message info, 4 new instance, 5 new builder, 6 default instance, 7 parser).
 */
public abstract class BuilderParent<MessageType, BuilderType> implements MessageLiteOrBuilder, ProtoCachedSize {
    private static final Map<Class<?>, BuilderParent> defaultInstances = new ConcurrentHashMap<>();
    protected int memoizedHashCode = 0;
    // The serialized size once a writer has computed it; -1 until then.
    protected int memoizedSerializedSize = -1;

    public abstract Object dynamicMethod(int method, BuilderParent arg);

    public static void registerDefaultInstance(Class<?> cls, BuilderParent instance) {
        defaultInstances.put(cls, instance);
    }

    public static <T extends BuilderParent> T getDefaultInstance(Class<T> cls) {
        BuilderParent instance = defaultInstances.get(cls);
        if (instance == null) {
            try {
                Class.forName(cls.getName(), true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Class initialization cannot fail.", e);
            }
            instance = defaultInstances.get(cls);
        }
        if (instance == null) {
            throw new IllegalStateException("No default instance registered for " + cls.getName());
        }
        return cls.cast(instance);
    }

    public final BuilderParent getDefaultInstanceForType() {
        return (BuilderParent) dynamicMethod(6, null);
    }

    public final Object createBuilder() {
        return dynamicMethod(5, null);
    }

    public final MessageParser getParserForType() {
        return (MessageParser) dynamicMethod(7, null);
    }

    // The memoized flag that dynamicMethod(1) answers: 1 set, 0 unset; set through dynamicMethod(2).
    @Override
    public final boolean isInitialized() {
        Object memoized = dynamicMethod(1, null);
        return memoized instanceof Byte && ((Byte) memoized).byteValue() == 1;
    }

    @Override
    public int getCachedSize() {
        return memoizedSerializedSize;
    }

    @Override
    public void setCachedSize(int size) {
        memoizedSerializedSize = size;
    }
}

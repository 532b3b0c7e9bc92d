package unnamed;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages of this copy of the runtime: keeps each class's default
 * instance, answers the runtime's requests through dynamicMethod (1 memoized initialised flag,
 * 3 schema info, 4 new instance, 5 new builder, 6 default instance) and compares and sizes a
 * message through the schema that SchemaCache builds for its class.
 */
public abstract class GeneratedMessageBase implements SessionEventProtoOrBuilder, MessageLite {
    private static final Map<Class<?>, GeneratedMessageBase> defaultInstances = new ConcurrentHashMap<>();
    protected int memoizedHashCode = 0;
    protected int memoizedSize = -1;

    public abstract Object dynamicMethod(int method);

    public static void registerDefaultInstance(Class<?> cls, GeneratedMessageBase instance) {
        defaultInstances.put(cls, instance);
    }

    public static <T extends GeneratedMessageBase> T getDefaultInstance(Class<T> cls) {
        GeneratedMessageBase instance = defaultInstances.get(cls);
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

    public final GeneratedMessageBase getDefaultInstanceForType() {
        return (GeneratedMessageBase) dynamicMethod(6);
    }

    public final Object newBuilderForType() {
        return dynamicMethod(5);
    }

    public final Object createBuilder() {
        return dynamicMethod(5);
    }

    /** A builder that starts from a copy of this message. */
    public Object toBuilder() {
        BaseEmpty builder = (BaseEmpty) createBuilder();
        builder.mergeFrom(this);
        return builder;
    }

    public final boolean isInitialized() {
        return SchemaCache.DEFAULT.getSchema(getClass()).isInitialized(this);
    }

    public final int getSerializedSize() {
        if (memoizedSize < 0) {
            memoizedSize = SchemaCache.DEFAULT.getSchema(getClass()).getSerializedSize(this);
        }
        return memoizedSize;
    }

    /** Writes this message through its class's schema, as GeneratedMessageLite does. */
    @Override
    public final void writeTo(EncoderBase encoder) throws IOException {
        MessageWriter writer = encoder.messageWriter != null ? encoder.messageWriter : new GroupFieldWriter(encoder);
        SchemaCache.DEFAULT.getSchema(getClass()).writeTo(this, writer);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        return SchemaCache.DEFAULT.getSchema(getClass()).equals(this, (GeneratedMessageBase) other);
    }

    @Override
    public int hashCode() {
        if (memoizedHashCode == 0) {
            memoizedHashCode = SchemaCache.DEFAULT.getSchema(getClass()).hashCode(this);
        }
        return memoizedHashCode;
    }
}

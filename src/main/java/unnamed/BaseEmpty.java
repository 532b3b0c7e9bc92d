package unnamed;

/**
 * The builder of a generated lite message: it edits a mutable copy (instance) of the default
 * instance that it was made from; an edit after the copy was handed out copies it again first.
 */
public class BaseEmpty {
    /** The generated-message method code for a new mutable instance (see GeneratedMessageBase). */
    private static final int NEW_MUTABLE_INSTANCE = 4;

    public final Object defaultInstance;
    public Object message;
    public boolean isBuilt;

    public BaseEmpty(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = newMutableInstance();
    }

    private Object newMutableInstance() {
        if (defaultInstance instanceof GeneratedMessageBase) {
            return ((GeneratedMessageBase) defaultInstance).dynamicMethod(NEW_MUTABLE_INSTANCE);
        }
        return defaultInstance;
    }

    /** Makes sure the instance may be edited: once handed out it is replaced by a copy. */
    public final void ensureOpen() {
        if (isBuilt) {
            Object copy = newMutableInstance();
            SchemaCache.DEFAULT.getSchema(copy.getClass()).mergeFrom(copy, message);
            message = copy;
            isBuilt = false;
        }
    }

    public final void prepareWrite() {
        ensureOpen();
    }

    public final void copyOnWrite() {
        ensureOpen();
    }

    /** Copies the fields of other into the edited message. */
    public final void mergeFrom(Object other) {
        ensureOpen();
        SchemaCache.DEFAULT.getSchema(message.getClass()).mergeFrom(message, other);
    }

    /** Hands out the edited message; the next edit works on a copy. */
    public final Object buildPartial() {
        isBuilt = true;
        return message;
    }

    /** The finished message; it fails when a required field is missing. */
    public final Object build() {
        Object built = buildPartial();
        if (built instanceof GeneratedMessageBase && !((GeneratedMessageBase) built).isInitialized()) {
            throw new IllegalStateException("Message was missing required fields.");
        }
        return built;
    }
}

package unnamed;

/**
 * The builder of a generated lite message: it edits a mutable copy (instance) of the default
 * instance that it was made from; an edit after the copy was handed out copies it again first.
 */
public class BaseEmpty {
    /** The generated-message method code for a new mutable instance (see GeneratedMessageBase). */
    private static final int NEW_MUTABLE_INSTANCE = 4;

    public final Object defaultInstance;
    public Object instance;
    public boolean isBuilt;

    public BaseEmpty(Object defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = newMutableInstance();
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
            SchemaCache.DEFAULT.getSchema(copy.getClass()).mergeFrom(copy, instance);
            instance = copy;
            isBuilt = false;
        }
    }

    public final void prepareWrite() {
        ensureOpen();
    }

    /** Hands out the edited message; the next edit works on a copy. */
    public final Object buildPartial() {
        isBuilt = true;
        return instance;
    }
}

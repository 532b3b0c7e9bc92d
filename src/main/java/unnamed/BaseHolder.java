package unnamed;

/**
 * The builder of a generated message: it edits a mutable copy of the message (instance), made
 * from the default instance, and build hands that copy out as the finished message; an edit
 * after a build first copies the message again.
 */
public class BaseHolder<MessageType extends GeneratedMessageLite, BuilderType extends BaseHolder<MessageType, BuilderType>> implements Cloneable {
    /** The generated-message method codes (see GeneratedMessageLite.dynamicMethod). */
    private static final int NEW_MUTABLE_INSTANCE = 4;

    public final MessageType defaultInstance;
    public MessageType instance;
    public boolean isBuilt;

    public BaseHolder(MessageType defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = defaultInstance == null ? null : newMutableInstance();
    }

    private MessageType newMutableInstance() {
        return (MessageType) this.defaultInstance.dynamicMethod(NEW_MUTABLE_INSTANCE, null);
    }

    // The default instance of the message this builder builds.
    public final GeneratedMessageLite getSession() {
        return this.defaultInstance;
    }

    /** Makes sure the instance may be edited: after a build it is replaced by a copy. */
    public final void copyOnWrite() {
        if (this.isBuilt) {
            MessageType copy = newMutableInstance();
            ParserHelper.INSTANCE.getSchema(copy.getClass()).mergeFrom(copy, this.instance);
            this.instance = copy;
            this.isBuilt = false;
        }
    }

    public final void ensureMutable() {
        copyOnWrite();
    }

    public final void ensureBuilt() {
        copyOnWrite();
    }

    public final BuilderType clear() {
        this.instance = newMutableInstance();
        this.isBuilt = false;
        return (BuilderType) this;
    }

    public final MessageType buildPartial() {
        this.isBuilt = true;
        return this.instance;
    }

    /** The finished message; it fails when a required field is missing. */
    public final MessageType build() {
        MessageType message = buildPartial();
        if (!message.isInitialized()) {
            throw new IllegalStateException("Message was missing required fields.");
        }
        return message;
    }

    public final BuilderType mergeFrom(MessageType message) {
        copyOnWrite();
        ParserHelper.INSTANCE.getSchema(this.instance.getClass()).mergeFrom(this.instance, message);
        return (BuilderType) this;
    }
}

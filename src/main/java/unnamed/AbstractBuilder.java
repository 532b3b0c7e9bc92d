package unnamed;

/**
 * Builder of a lite message whose base is BuilderParent: keeps the message's default instance and
 * builds on a fresh copy of it, made by the message's new-instance request (dynamicMethod 4).
 */
public abstract class AbstractBuilder<MessageType, BuilderType> implements MessageLiteOrBuilder {
    protected final BuilderParent defaultInstance;
    protected BuilderParent instance;

    protected AbstractBuilder(BuilderParent defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (BuilderParent) defaultInstance.dynamicMethod(4, null);
    }

    // Whether the message being built has its required fields set.
    @Override
    public boolean isInitialized() {
        return instance.isInitialized();
    }
}

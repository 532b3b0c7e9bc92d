package unnamed;

/**
 * The lite-message base under its shaded name: BuilderParent, with the runtime's request method
 * named d and the default-instance registration named c.
 */
public abstract class v8a<MessageType, BuilderType> extends BuilderParent<MessageType, BuilderType> {

    public abstract Object d(int method, v8a other);

    @Override
    public final Object dynamicMethod(int method, BuilderParent arg) {
        return d(method, (v8a) arg);
    }

    public static void c(Class<?> cls, v8a instance) {
        registerDefaultInstance(cls, instance);
    }
}

package unnamed;

/** Makes the SchemaInfo of the message classes it supports. */
public interface SchemaInfoFactory {
    boolean isSupported(Class<?> cls);

    SchemaInfo newInstance(Class<?> cls);
}

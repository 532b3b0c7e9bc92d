/*
 * SchemaInfoFactory that declares every class unsupported; newInstance throws
 * IllegalStateException if called.
 */
package unnamed;

public final class UnsupportedFactory implements SchemaInfoFactory {
    @Override
    public final SchemaInfo newInstance(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }
}

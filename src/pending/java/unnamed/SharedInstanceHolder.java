/*
 * Exposes one SharedState created at class load; its initializer also reads
 * SharedRegistry.DEFAULT.
 */
package unnamed;

public final class SharedInstanceHolder {
    public static final SharedState INSTANCE = new SharedState();

    static {
        SharedRegistry registry = SharedRegistry.DEFAULT;
    }
}

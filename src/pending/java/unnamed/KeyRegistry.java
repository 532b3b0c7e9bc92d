package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Copy-on-write registry: each change builds a new aj9 from a copy of the current one, then swaps
 * it in.
 */
public final class KeyRegistry {

    public static final KeyRegistry INSTANCE = new KeyRegistry();

    public final AtomicReference<aj9> registry;

    public KeyRegistry() {
        registry = new AtomicReference<>(new aj9(new yi9()));
    }

    /**
     * Writers are serialised. Readers calling registry.get() see either the old or the new
     * registry as a whole. If the builder throws, the stored registry is unchanged.
     */
    public final synchronized void registerKeyManager(xi9 entry) throws GeneralSecurityException {
        aj9 currentRegistry = registry.get();
        yi9 registryBuilder = new yi9(currentRegistry);
        registryBuilder.a(entry);
        aj9 updatedRegistry = new aj9(registryBuilder);
        registry.set(updatedRegistry);
    }

    public final synchronized void registerKeyTypeManager(fj9 wrapper) throws GeneralSecurityException {
        aj9 currentRegistry = registry.get();
        yi9 registryBuilder = new yi9(currentRegistry);
        registryBuilder.b(wrapper);
        aj9 updatedRegistry = new aj9(registryBuilder);
        registry.set(updatedRegistry);
    }

}

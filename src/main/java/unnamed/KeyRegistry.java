/*
 * Holds one shared PrimitiveRegistry behind an AtomicReference, so readers can call registry.get()
 * without locking. The two register methods are synchronized, so writers run one at a time. Each
 * call rebuilds the registry with the new constructor or wrapper added, and the reference only
 * ever points at a fully built registry.
 */
package unnamed;

import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.PrimitiveRegistry;
import com.google.crypto.tink.internal.PrimitiveWrapper;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Copy-on-write registry of Tink's primitive constructors and wrappers (Tink's
 * MutablePrimitiveRegistry): each change builds a new PrimitiveRegistry from a copy of the current
 * one, then swaps it in.
 */
public final class KeyRegistry {

    public static final KeyRegistry INSTANCE = new KeyRegistry();

    public final AtomicReference<PrimitiveRegistry> registry;

    public KeyRegistry() {
        registry = new AtomicReference<>(PrimitiveRegistry.builder().build());
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final synchronized void registerKeyManager(PrimitiveConstructor entry) throws GeneralSecurityException {
        // Reading, rebuilding and setting all happen under the monitor; without it, two concurrent
        // registrations could copy the same snapshot and one of them would be lost.
        PrimitiveRegistry currentRegistry = registry.get();
        PrimitiveRegistry.Builder registryBuilder = PrimitiveRegistry.builder(currentRegistry);
        // If this throws, set is never reached, so the current registry stays as it was.
        registryBuilder.registerPrimitiveConstructor(entry);
        PrimitiveRegistry updatedRegistry = registryBuilder.build();
        registry.set(updatedRegistry);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final synchronized void registerKeyTypeManager(PrimitiveWrapper wrapper) throws GeneralSecurityException {
        PrimitiveRegistry currentRegistry = registry.get();
        PrimitiveRegistry.Builder registryBuilder = PrimitiveRegistry.builder(currentRegistry);
        // Same rule as above: a throwing registration leaves the published registry untouched.
        registryBuilder.registerPrimitiveWrapper(wrapper);
        PrimitiveRegistry updatedRegistry = registryBuilder.build();
        registry.set(updatedRegistry);
    }

}

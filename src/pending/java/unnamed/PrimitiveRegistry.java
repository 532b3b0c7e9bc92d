/*
 * Registry of two maps: constructors keyed by primitive class and key type through
 * ConstructorIndex, and wrappers keyed by primitive class. The copy constructor builds new
 * HashMaps from another RegisteredPrimitives' maps, so later registrations do not change that
 * source's maps. Registering is repeatable: an entry equal to the one already stored is a no-op,
 * while a different entry under an existing key throws GeneralSecurityException and the stored
 * entry is kept.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class PrimitiveRegistry {
    public final HashMap primitiveConstructors;
    public final HashMap primitiveWrappers;

    public PrimitiveRegistry() {
        this.primitiveConstructors = new HashMap();
        this.primitiveWrappers = new HashMap();
    }

    public PrimitiveRegistry(RegisteredPrimitives registered) {
        this.primitiveConstructors = new HashMap(registered.primitiveConstructors);
        this.primitiveWrappers = new HashMap(registered.primitiveWrappers);
    }

    public final void registerPrimitiveConstructor(ConstructorEntry constructor) throws GeneralSecurityException {
        if (constructor == null) {
            // A null constructor goes to DispatchAdapter.throwNull and nothing is registered.
            DispatchAdapter.throwNull("primitive constructor must be non-null");
            return;
        }
        ConstructorIndex index = new ConstructorIndex(constructor.primitiveClass, constructor.keyType);
        HashMap hashMap = this.primitiveConstructors;
        if (!hashMap.containsKey(index)) {
            hashMap.put(index, constructor);
            return;
        }
        ConstructorEntry existing = (ConstructorEntry) hashMap.get(index);
        // Equality is checked in both directions, so an asymmetric equals on either object cannot
        // let a different entry pass as the registered one.
        if (existing.equals(constructor) && constructor.equals(existing)) {
            return;
        }
        throw new GeneralSecurityException("Attempt to register non-equal PrimitiveConstructor object for already existing object of type: ".concat(index.toString()));
    }

    public final void registerPrimitiveWrapper(WrapperEntry wrapper) throws GeneralSecurityException {
        Class primitiveClass = wrapper.getPrimitiveClass();
        HashMap hashMap = this.primitiveWrappers;
        // Keyed by primitive class alone; the first wrapper registered for a class stays, and an
        // equal re-registration returns quietly.
        if (!hashMap.containsKey(primitiveClass)) {
            hashMap.put(primitiveClass, wrapper);
            return;
        }
        WrapperEntry existing = (WrapperEntry) hashMap.get(primitiveClass);
        if (existing.equals(wrapper) && wrapper.equals(existing)) {
            return;
        }
        throw new GeneralSecurityException("Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type".concat(primitiveClass.toString()));
    }
}

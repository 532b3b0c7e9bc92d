package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The key material known for each parameter value (Closeables.createPrimitive2 looks one up by a
 * key's parameters). Nothing in the tree registers any, so a lookup of an unknown value refuses.
 */
public final class KeyIds {
    private static final ConcurrentHashMap<Object, KeyMaterial> materials = new ConcurrentHashMap<>();

    public static Entry get(Object id) throws GeneralSecurityException {
        KeyMaterial material = materials.get(id);
        if (material == null) {
            throw new GeneralSecurityException("No key material for " + id);
        }
        return new Entry(material);
    }

    /** The material found for a value. */
    public static final class Entry {
        private final KeyMaterial material;

        Entry(KeyMaterial material) {
            this.material = material;
        }

        public KeyMaterial build() {
            return material;
        }
    }
}

package unnamed;

import java.security.GeneralSecurityException;
import java.util.concurrent.ConcurrentHashMap;

/** The key managers by key type URL (KeyManagerRegistry.getPrimitive picks one); an unknown type refuses. */
public final class KeyManagerStore {
    public static final KeyManagerStore instance = new KeyManagerStore();
    private final ConcurrentHashMap<String, KeyTypeFactory> managers = new ConcurrentHashMap<>();

    public KeyTypeFactory getKeyManager(String keyType) throws GeneralSecurityException {
        KeyTypeFactory manager = managers.get(keyType);
        if (manager == null) {
            throw new GeneralSecurityException("No key manager found for key type " + keyType);
        }
        return manager;
    }
}

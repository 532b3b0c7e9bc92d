/*
 * Turns a key entry into a primitive object. It reads the entry's key type and key value, looks up
 * the key manager for that type in KeyManagerStore, and asks that manager for the primitive only
 * when the manager's key class is the requested class. The static block builds a set of Tink
 * primitive interfaces while the class loads.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

public final class KeyManagerRegistry {
  public static final WrapperEntry ENTRY = new WrapperEntry();

  static {
    Logger.getLogger(KeyManagerRegistry.class.getName());
    new ConcurrentHashMap();

    HashSet hashSet = new HashSet();
    hashSet.add(com.google.crypto.tink.Aead.class);
    hashSet.add(com.google.crypto.tink.DeterministicAead.class);
    hashSet.add(com.google.crypto.tink.Mac.class);
    hashSet.add(com.google.crypto.tink.HybridEncrypt.class);
    hashSet.add(com.google.crypto.tink.HybridDecrypt.class);
    hashSet.add(com.google.crypto.tink.prf.Prf.class);
    hashSet.add(com.google.crypto.tink.StreamingAead.class);
    hashSet.add(com.google.crypto.tink.PublicKeySign.class);
    hashSet.add(com.google.crypto.tink.PublicKeyVerify.class);
    Collections.unmodifiableSet(hashSet);
  }

  public static Object getPrimitive(KeyEntryProto.Data sm, Class cls) throws GeneralSecurityException {
    String keyType = sm.getKeyType();
    ByteMessage keyValue = sm.getKeyValue();
    KeyTypeFactory manager = KeyManagerStore.instance.getKeyManager(keyType);
    // Class equality is exact, so a subclass or superclass of the manager's key class does not
    // match and falls through to the exception.
    if (manager.getKeyClass().equals(cls)) {
      return manager.getPrimitive(keyValue);
    }
    String name = cls.getName();
    String valueOf = String.valueOf(manager.getClass());
    String obj = manager.getKeyClass().toString();
    // The message names the requested class, the manager's class and the one class it supports.
    throw new GeneralSecurityException(Failures.build(
        "Primitive type ",
        name,
        " not supported by key manager of type ",
        valueOf,
        ", which only supports: "
    ).append(obj).toString());
  }
}

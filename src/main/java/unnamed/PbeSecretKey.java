/*
 * Single type for keys that are both a JCA PBEKey and a SecretKey.
 */
package unnamed;

import javax.crypto.SecretKey;
import javax.crypto.interfaces.PBEKey;

public interface PbeSecretKey extends PBEKey, SecretKey {
}

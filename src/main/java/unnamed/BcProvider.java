/*
 * Supplies a BouncyCastleProvider: the one Security returns for the looked-up name when it has
 * that type, otherwise one lazily built instance shared by every BcProvider.
 */
package unnamed;

import java.security.Provider;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class BcProvider implements SecurityProvider {

    public final BouncyCastleProvider provider;

    public BcProvider() {
        Provider p;
        // Locking on the class keeps two constructors from each creating their own fallback
        // instance.
        synchronized (BcProvider.class) {
            p = Security.getProvider("");
            if (!(p instanceof BouncyCastleProvider)) {
                if (BcProvider.fallbackProvider == null) {
                    BcProvider.fallbackProvider = new BouncyCastleProvider();
                }
                p = BcProvider.fallbackProvider;
            }
        }
        this.provider = (BouncyCastleProvider) p;
    }

    public static volatile BouncyCastleProvider fallbackProvider;
}

package unnamed;

import java.security.GeneralSecurityException;
import java.security.Provider;

/** Gets a JCA engine (cipher, MAC, signature, ...) for an algorithm, from a given provider or the default ones. */
public interface EngineFactory {
    Object getEngine(String algorithm, Provider provider) throws GeneralSecurityException;
}

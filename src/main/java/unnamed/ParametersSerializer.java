package unnamed;

import java.security.GeneralSecurityException;

/** Turns a key's parameters (a Gate) into their serialized form (KeyData): the createKey of GeneralUtil, AeadKeyManager, DispatchingHandler. */
public interface ParametersSerializer {
    KeyData createKey(Gate parameters) throws GeneralSecurityException;
}

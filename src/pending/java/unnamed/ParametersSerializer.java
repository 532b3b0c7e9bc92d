package unnamed;

import java.security.GeneralSecurityException;

/** Turns a key's parameters (a Gate) into their serialized form (KeyData); GeneralUtil is one. */
public interface ParametersSerializer {
    KeyData toKeyData(Gate parameters) throws GeneralSecurityException;
}

package unnamed;

import java.security.GeneralSecurityException;

/**
 * A parameters-serializer entry of a key type's registration: the parameters class that it takes
 * and the function that serializes them (the key entries are KeyManagerWrapper and
 * DelegatingKeyManager).
 */
public final class ParamsSerializerEntry {
    public final Class parametersClass;
    public final ParametersSerializer serializer;

    public ParamsSerializerEntry(Class parametersClass, ParametersSerializer serializer) {
        this.parametersClass = parametersClass;
        this.serializer = serializer;
    }

    public final KeyData serialize(Gate parameters) throws GeneralSecurityException {
        return this.serializer.createKey(parameters);
    }
}

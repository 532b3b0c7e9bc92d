/*
 * Wraps a KeyTemplate, passing fixed arguments to WrapperBase and looking up the template's output
 * prefix type in KeyParamsMapping.values.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class SecretKeyWrapper extends WrapperBase {

    public final KeyTemplate keyParams;

    public SecretKeyWrapper(KeyTemplate keyParams) throws GeneralSecurityException {
        super((byte) 0, 22);
        int mapped = KeyParamsMapping.values[EnumSupport.ordinal(keyParams.outputPrefixType)];
        this.keyParams = keyParams;
    }
}

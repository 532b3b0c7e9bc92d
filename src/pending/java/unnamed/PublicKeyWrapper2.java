/*
 * PublicKey whose identity and encoding come from keyParams. Equality and hashing use its keyData
 * bytes, the algorithm is the upper-cased parameter name, and the encoding comes from
 * KeyInfoFactory. keyParams is transient and not set by the constructor, so it must be assigned
 * before any of these methods run.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

public final class PublicKeyWrapper2 implements PublicKey, Key {

    public transient ByteArrayChunk keyParams;

    public PublicKeyWrapper2() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PublicKeyWrapper2) {
            PublicKeyWrapper2 publicKeyWrapper = (PublicKeyWrapper2) obj;
            return Arrays.equals(ByteArrayUtils.copy(this.keyParams.keyData),
                    ByteArrayUtils.copy(publicKeyWrapper.keyParams.keyData));
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return StringCase.upper(((KeyParameterSpec) this.keyParams.parameters).name);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // An IOException while building the encoding gives null rather than propagating.
            return KeyInfoFactory.create(this.keyParams).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        return ByteArrayUtils.hash(ByteArrayUtils.copy(this.keyParams.keyData));
    }
}

/*
 * Private key wrapper whose equality and hash both come from the concatenation of the key data's
 * head, middle and tail parts, so keys equal by equals hash alike. The algorithm name is formatted
 * from the key parameters' name. The encoding combines the key data with the attribute set and is
 * null when encoding throws IOException.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class PrivateKeyWrapper implements PrivateKey, Key {

    /**
     * Both fields are transient, so default Java serialization skips them.
     */
    public transient PrivateKeyParams keyData;
    public transient AttributeSet params;

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PrivateKeyWrapper) {
            PrivateKeyWrapper other = (PrivateKeyWrapper) o;
            PrivateKeyParams data = this.keyData;
            byte[] encoded = ByteArrayUtils.concatenate(data.headPart, data.middlePart, data.tailPart);
            PrivateKeyParams otherData = other.keyData;
            return Arrays.equals(encoded, ByteArrayUtils.concatenate(otherData.headPart, otherData.middlePart, otherData.tailPart));
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return AlgorithmNames.format(this.keyData.parameters.name);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return KeyInfoEncoder.createPrivateKeyInfo(this.keyData, this.params).getEncoded();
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
        PrivateKeyParams data = this.keyData;
        return ByteArrayUtils.hash(ByteArrayUtils.concatenate(data.headPart, data.middlePart, data.tailPart));
    }
}

package unnamed;

import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class EncodedPrivateKey implements PrivateKey, Key {
    public transient String algorithmName;
    public transient byte[] encodedBytes;
    public transient PrivateKeyParams keyHolder;
    public transient AttributeSet keyParams;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof EncodedPrivateKey) {
            EncodedPrivateKey other = (EncodedPrivateKey) obj;
            return Arrays.equals(getEncoded(), other.getEncoded());
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return algorithmName;
    }

    @Override
    public final byte[] getEncoded() {
        if (encodedBytes == null) {
            PrivateKeyParams params = keyHolder;
            AttributeSet attributes = keyParams;
            byte[] publicKey = null;
            if (!params.isPrivate) {
                Preconditions4.reject("public key found");
                return null;
            }
            try {
                publicKey = KeyInfoFactory.create(params, attributes).encode();
            } catch (Exception e) {
                // Ignore
            }
            encodedBytes = publicKey;
        }
        return ByteArrayUtils.copy(encodedBytes);
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        return ByteArrayUtils.hash(getEncoded());
    }
}

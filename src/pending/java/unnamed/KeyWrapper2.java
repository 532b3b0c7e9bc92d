/*
 * Wraps key parameters and a certificate object as a Java PrivateKey. Equality and hash code both
 * use only the encoded parameters, while getEncoded runs the parameters and certificate through
 * KeyEncoder; algorithm and format are reported as empty strings.
 */
package unnamed;

import java.io.IOException;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

public final class KeyWrapper2 implements PrivateKey, Key {
    /**
     * Both fields are transient, so Java serialization does not carry them.
     */
    public transient KeyParameters parameters;
    public transient AbstractFilterBase certificate;

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof KeyWrapper2) {
            final KeyWrapper2 keyWrapper2 = (KeyWrapper2) o;
            // An encoding failure is logged and makes two keys unequal; hashCode falls back to 0
            // in the same case.
            try {
                return Arrays.equals(this.parameters.getEncoded(), keyWrapper2.parameters.getEncoded());
            } catch (IOException ex) {
                Checks.logWarning("unable to perform equals");
                return false;
            }
        }
        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "";
    }

    @Override
    public final byte[] getEncoded() {
        try {
            return KeyEncoder.encode(this.parameters, this.certificate).getEncoded();
        } catch (IOException ex) {
            // Callers get null rather than an exception when encoding fails.
            return null;
        }
    }

    @Override
    public final String getFormat() {
        return "";
    }

    @Override
    public final int hashCode() {
        try {
            return IntArrays.hashBytes(this.parameters.getEncoded());
        } catch (IOException ex) {
            Checks.logWarning("unable to calculate hashCode");
            return 0;
        }
    }
}

/*
 * ASN.1 UTCTime value over raw character bytes, checked when constructed and written as a
 * primitive element under universal tag 23; equality compares the byte contents.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UtcTimeValue
extends AsnObject {
    public final byte[] timeBytes;

    public UtcTimeValue(byte[] array) {
        byte digit;
        if (array.length < 2) {
            Preconditions4.fail("UTCTime string too short");
            throw null;
        }
        // The caller's array is stored as given, without copying.
        this.timeBytes = array;
        // Only the first two bytes are checked, and each must be an ASCII digit from 48 to 57, so
        // a leading byte of 65 is rejected; the rest of the array is not inspected.
        if (array.length > 0 && ((digit = array[0]) < 48 || digit > 57 || array.length > 1 && ((digit = array[1]) < 48 || digit > 57))) {
            Preconditions4.fail("illegal characters in UTCTime string");
            throw null;
        }
    }

    @Override
    public final boolean asn1Equals(AsnObject other) {
        if (!(other instanceof UtcTimeValue)) {
            return false;
        }
        return Arrays.equals(this.timeBytes, ((UtcTimeValue)other).timeBytes);
    }

    @Override
    public final void encode(CharMatcher out, boolean withTag) throws IOException {
        out.writeEncoded(this.timeBytes, 23, withTag);
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return CharMatcher.lengthOfEncoding(this.timeBytes.length, withTag);
    }

    @Override
    public final int hashCode() {
        return ByteArrayUtils.hash(this.timeBytes);
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    public final String toString() {
        return org.bouncycastle.util.Strings.fromByteArray(this.timeBytes);
    }
}

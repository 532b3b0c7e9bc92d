package unnamed;

import java.io.IOException;

public final class NullValue extends AsnObject {

    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final NullValue INSTANCE = new NullValue();


    @Override
    public final int hashCode() {
        return -1;
    }

    @Override
    public final boolean asn1Equals(AsnObject obj) {
        return obj instanceof NullValue;
    }

    @Override
    public final boolean isConstructed() {
        return false;
    }

    @Override
    public final int encodedLength(boolean withTag) {
        return CharMatcher.lengthOfEncoding(0, withTag);
    }

    @Override
    public final void encode(CharMatcher out, boolean withTag) throws IOException {
        out.writeEncoded(EMPTY_BYTES, 5, withTag);
    }

    @Override
    public final String toString() {
        return "NULL";
    }
}

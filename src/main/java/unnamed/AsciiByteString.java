/*
 * Wraps raw bytes as text tagged with the NSID format. The builder form comes from
 * Gf2mMath.toStringBuilder over the bytes, and the display form decodes the bytes as ASCII.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class AsciiByteString extends DecodedText {
    static {
        new AsciiByteString(new byte[0]);
    }

    public AsciiByteString(byte[] bArr) {
        super(bArr);
    }

    @Override
    public final StringBuilder createBuilder() {
        return Gf2mMath.toStringBuilder(this.data);
    }

    @Override
    public final TextCodec.Format getFormat() {
        return TextCodec.Format.NSID;
    }

    @Override
    public final CharSequence getDisplayText() {
        // Bytes above 0x7F decode to the replacement character and do not raise an error.
        return String.valueOf(TextCodec.Format.NSID) + ": " + new String(this.data, StandardCharsets.US_ASCII);
    }
}

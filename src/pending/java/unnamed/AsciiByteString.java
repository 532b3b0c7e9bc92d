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
    public final TextFormat.Kind getFormat() {
        return TextFormat.Kind.NSID;
    }

    @Override
    public final CharSequence getDisplayText() {
        return String.valueOf(TextFormat.Kind.NSID) + ": " + new String(this.data, StandardCharsets.US_ASCII);
    }
}

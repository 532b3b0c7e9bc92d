/*
 * DecodedText subclass. Both the display text and the builder come from Gf2mMath.toStringBuilder
 * over the inherited data, and the reported format is always UNKNOWN.
 */
package unnamed;

public final class TextFormatter extends DecodedText {

    public TextFormatter(int length, byte[] bytes) {
        super(length, bytes);
    }

    @Override
    public final CharSequence getDisplayText() {
        return Gf2mMath.toStringBuilder(data);
    }

    @Override
    public final StringBuilder createBuilder() {
        return Gf2mMath.toStringBuilder(data);
    }

    @Override
    public final TextCodec.Format getFormat() {
        return TextCodec.Format.UNKNOWN;
    }
}

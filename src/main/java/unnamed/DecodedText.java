/*
 * Holds raw bytes together with a type code and their length, and leaves the format, display text
 * and builder to subclasses. toString builds the display string on its first call and returns the
 * cached string afterwards.
 */
package unnamed;

/**
 * Text backed by raw bytes whose string form is built once and cached.
 */
public abstract class DecodedText {
    public String cachedText;
    public String label;
    public final int type;
    public final int length;
    public final byte[] data;

    public DecodedText(int type, byte[] data) {
        this.type = type;
        this.length = data.length;
        this.data = data;
    }

    public DecodedText(byte[] data) {
        TextCodec.Format unknownFormat = TextCodec.Format.UNKNOWN;
        // This constructor always sets the type to 3, whatever the bytes contain.
        this.type = 3;
        this.length = data.length;
        this.data = data;
    }

    public abstract TextCodec.Format getFormat();

    public abstract CharSequence getDisplayText();

    @Override
    public final String toString() {
        // cachedText is public, so setting it back to null makes the next toString rebuild it.
        if (cachedText == null) cachedText = getDisplayText().toString();
        return cachedText;
    }

    public abstract StringBuilder createBuilder();
}

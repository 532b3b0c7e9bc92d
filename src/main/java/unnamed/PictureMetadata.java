/*
 * Holds one embedded picture with its type, MIME type, description, dimensions, color depth and
 * color count, and passes its bytes as artwork to an ExoPlayer MediaMetadata builder. parse reads
 * the fields from a byte buffer in a fixed order. equals and hashCode cover all eight fields,
 * while toString shows only the MIME type and description.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class PictureMetadata implements MetadataEntry {
    public final String description;
    public final int colorCount;
    public final String mimeType;
    public final byte[] pictureData;
    public final int pictureType;

    @Override
    public final void populateMetadata(com.google.android.exoplayer2.MediaMetadata.Builder mediaMetadataBuilder) {
        mediaMetadataBuilder.maybeSetArtworkData(this.pictureData, this.pictureType);
    }

    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && PictureMetadata.class == object.getClass()) {
            object = (PictureMetadata)object;
            // Picture bytes are compared by content with Arrays.equals, so two separately parsed
            // copies of the same picture are equal.
            return this.pictureType == ((PictureMetadata)object).pictureType && this.mimeType.equals(((PictureMetadata)object).mimeType) && this.description.equals(((PictureMetadata)object).description) && this.width == ((PictureMetadata)object).width && this.height == ((PictureMetadata)object).height && this.colorDepth == ((PictureMetadata)object).colorDepth && this.colorCount == ((PictureMetadata)object).colorCount && Arrays.equals(this.pictureData, ((PictureMetadata)object).pictureData);
        }
        return false;
    }

    public final String toString() {
        String mimeType = this.mimeType;
        String description = this.description;
        // The 32 extra characters cover the two literal labels, 18 for the first and 14 for the
        // second, so the builder does not need to grow.
        StringBuilder stringBuilder = new StringBuilder(mimeType.length() + 32 + description.length());
        stringBuilder.append("Picture: mimeType=");
        stringBuilder.append(mimeType);
        stringBuilder.append(", description=");
        stringBuilder.append(description);
        return stringBuilder.toString();
    }

    public final int width;
    public final int height;
    public final int colorDepth;

    public PictureMetadata(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int colorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.colorCount = colorCount;
        this.pictureData = pictureData;
    }

    public final int hashCode() {
        // Starts from 17 * 31 + pictureType and folds in each further field with a multiplier of
        // 31; these are the same fields equals compares, so equal objects hash alike.
        return (((((((this.pictureType + 527) * 31 + this.mimeType.hashCode()) * 31 + this.description.hashCode()) * 31 + this.width) * 31 + this.height) * 31 + this.colorDepth) * 31 + this.colorCount) * 31 + Arrays.hashCode(this.pictureData);
    }

    public static PictureMetadata parse(ParsableByteArray3 ecParsableByteArray) {
        int pictureType = ecParsableByteArray.readInt();
        // Each string is preceded by its int byte length; the MIME type is read as US-ASCII and
        // normalized, the description as UTF-8.
        String mimeType = com.google.android.exoplayer2.util.MimeTypes.normalizeMimeType(ecParsableByteArray.readString(ecParsableByteArray.readInt(), StandardCharsets.US_ASCII));
        String description = ecParsableByteArray.readString(ecParsableByteArray.readInt(), StandardCharsets.UTF_8);
        int width = ecParsableByteArray.readInt();
        int height = ecParsableByteArray.readInt();
        int colorDepth = ecParsableByteArray.readInt();
        int colorCount = ecParsableByteArray.readInt();
        int dataLength = ecParsableByteArray.readInt();
        // The picture is the last field, sized by the int read just before it; a negative length
        // fails with NegativeArraySizeException.
        byte[] data = new byte[dataLength];
        ecParsableByteArray.readBytes(0, data, dataLength);
        return new PictureMetadata(pictureType, mimeType, description, width, height, colorDepth, colorCount, data);
    }
}

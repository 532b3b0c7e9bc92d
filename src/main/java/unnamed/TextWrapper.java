/*
 * Wraps one string as a metadata entry that adds nothing to a MediaMetadata builder and prints as
 * that string.
 */
package unnamed;

public class TextWrapper implements MetadataEntry {
    public final String value;

    public TextWrapper(String str) {
        this.value = str;
    }

    @Override // unnamed.MetadataEntry
    public void populateMetadata(com.google.android.exoplayer2.MediaMetadata.Builder vc) {
    }

    public String toString() {
        return this.value;
    }
}

package unnamed;

/** An entry of a metadata frame (EntryList): it adds what it carries to the media metadata being built. */
public interface MetadataEntry {
    void populateMetadata(com.google.android.exoplayer2.MediaMetadata.Builder builder);
}

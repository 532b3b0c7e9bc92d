package unnamed;

/**
 * Holder tying a file entry to its VodItem and a label. All fields are final and set once.
 */
public final class SourceRecord
{
    public final FileEntry source;
    public final VodItem config;
    public final String label;

    public SourceRecord(FileEntry FileEntry, VodItem VodItem, String string)
    {
        this.source = FileEntry;
        this.config = VodItem;
        this.label = string;
    }
}

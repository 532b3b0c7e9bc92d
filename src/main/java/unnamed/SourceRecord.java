/*
 * An immutable holder that pairs a file entry with a VodItem and a label string, all set once in
 * the constructor.
 */
package unnamed;

public final class SourceRecord
{
    public final FileEntry source;
    public final VodItem config;
    public final String label;

    public SourceRecord(FileEntry fileEntry, VodItem vodItem, String string)
    {
        this.source = fileEntry;
        this.config = vodItem;
        this.label = string;
    }
}

package unnamed;

/** One entry of a remote folder listing (WebDAV, SMB): its name, kind, size and change time. */
public final class FileStat {
    public final String name;
    public final boolean directory;
    /** Bytes; -1 for folders and where the server gives no length. */
    public final long size;
    /** Last change in epoch milliseconds, 0 when unknown. */
    public final long modified;

    public FileStat(String name, boolean directory, long size, long modified) {
        this.name = name;
        this.directory = directory;
        this.size = size;
        this.modified = modified;
    }

    @Override
    public String toString() {
        return (this.directory ? this.name + "/" : this.name) + " " + this.size;
    }
}

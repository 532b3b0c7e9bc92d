package unnamed;

import java.util.Locale;

/**
 * One file found in a media library scan: its path relative to the library root, its size in
 * bytes and its modification time in milliseconds. The metadata cache stores the same three
 * values as a [path, length, lastModified] array.
 */
public final class FileEntry {
    public final String path;
    public final long length;
    public final long lastModified;
    /** The last path segment (the file's own name). */
    public final String name;
    /** Case-insensitive ordering key: the path in lower case. */
    public final String sortOrder;
    /** Exact ordering key breaking ties of sortOrder: the path itself. */
    public final String key;

    public FileEntry(String path, long length, long lastModified) {
        this.path = path;
        this.length = length;
        this.lastModified = lastModified;
        this.name = path.substring(path.lastIndexOf('/') + 1);
        this.sortOrder = path.toLowerCase(Locale.ROOT);
        this.key = path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FileEntry)) return false;
        FileEntry o = (FileEntry) other;
        return path.equals(o.path) && length == o.length && lastModified == o.lastModified;
    }

    @Override
    public int hashCode() {
        return (path.hashCode() * 31 + Long.hashCode(length)) * 31 + Long.hashCode(lastModified);
    }

    @Override
    public String toString() {
        return "FileEntry(path=" + path + ", length=" + length + ", lastModified=" + lastModified + ")";
    }
}

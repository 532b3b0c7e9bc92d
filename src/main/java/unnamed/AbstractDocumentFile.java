package unnamed;

import android.net.Uri;

/**
 * A document in a tree that the storage access framework grants (SafDocumentFile is the one kind):
 * the operations that a kind overrides. androidx's DocumentFile can't be extended from outside its
 * package, so the kind extends this.
 */
public abstract class AbstractDocumentFile {

    /** A new file of the given type and name in this folder, or null when it can't be made. */
    public abstract AbstractDocumentFile createFile(String mimeType, String displayName);

    public abstract boolean delete();

    public abstract String getName();

    public abstract Uri getUri();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract AbstractDocumentFile[] listFiles();

    /** Renames the document; true when it was renamed. */
    public abstract boolean renameTo(String displayName);
}

package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * A storage folder (SMB share, WebDAV server) whose files the app reads by path: the file server
 * serves them and image addresses point into them. Its members are the ones SmbFileSource
 * implements beside SpoolBackend.
 */
public interface MediaFolder {
    /** Throws NotFolderException when the root is not a folder, or the read error. */
    void checkDirectory() throws IOException;

    List<FileStat> listEntries(String path) throws IOException;

    long getPathLength(String path);

    InputStream openPathAt(long offset, String path) throws IOException;
}

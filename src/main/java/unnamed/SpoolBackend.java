/*
 * Declares the operations RecordingStorage needs on a remote folder: free space, listing, reading
 * from an offset, writing, uploading, renaming, deleting and creating entries. The rename and
 * delete methods report failure by returning false; reading, writing, uploading and creating throw
 * IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** A remote folder (WebDAV, SMB) that RecordingStorage spools recordings to. */
public interface SpoolBackend {
  long getFreeSpace();

  /**
   * offset is the byte position in the entry's file where the returned stream starts.
   */
  InputStream openInputStream(long offset, String entry, String fileName) throws IOException;

  long getEntrySize(String entry, String fileName);

  List<String> listEntries();

  boolean deleteEntry(String entry);

  boolean renameEntry(String entry, String newName);

  void writeEntry(String entry, String fileName, byte[] data) throws IOException;

  boolean isAvailable();

  boolean exists(String path);

  void createEntry(String path) throws IOException;

  String getRoot();

  void uploadFile(String entry, String fileName, File file) throws IOException;
}

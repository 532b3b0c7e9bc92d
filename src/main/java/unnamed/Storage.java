package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/** A place that recordings are written to: one folder (entry) per recording, files inside it. */
public interface Storage {
  /** Bytes still free for writing, or -1 when unknown. */
  long getFreeSpace();

  /** The largest file that one entry's file may grow to (a part is split off beyond it). */
  long getMaxEntrySize();

  InputStream openInputStream(long offset, String entry, String fileName) throws IOException;

  /** Size of a file in an entry, -1 when it does not exist. */
  long getEntrySize(String entry, String fileName);

  List<String> listEntries();

  boolean deleteEntry(String entry);

  boolean renameEntry(String entry, String newName);

  void writeEntry(String entry, String fileName, byte[] data) throws IOException;

  OutputStream openOutputStream(String entry, String fileName) throws IOException;

  boolean isAvailable();

  /** Makes a new entry named after prefix, numbered where the name is taken; returns its name. */
  String createUniqueEntry(String prefix) throws IOException;
}

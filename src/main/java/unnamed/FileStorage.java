/*
 * Implements Storage over a directory tree. Each entry is a subdirectory of basePath holding named
 * files, addressed by container and file name. Whole writes go to a timestamped temporary file
 * first and are then renamed into place, while the stream methods give direct access for partial
 * reads and writes. createUniqueEntry picks a free subdirectory name, and listing, sizing,
 * renaming and deleting all resolve names through resolveFile.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class FileStorage implements Storage {
    public final String basePath;

    public FileStorage(String path) {
        basePath = path;
    }

    /**
     * Creates the base directory if it is missing; returns false when it cannot be created or is
     * not writable.
     */
    @Override
    public final boolean isAvailable() {
        File folder = new File(basePath);
        return (folder.isDirectory() || folder.mkdirs()) && folder.canWrite();
    }

    @Override
    public final long getMaxEntrySize() {
        // A fixed cap of 3900000000 bytes, regardless of the file system.
        return 3900000000L;
    }

    /**
     * When the base directory does not exist yet, its parent is measured instead; any failure
     * yields -1.
     */
    @Override
    public final long getFreeSpace() {
        try {
            File file = new File(basePath);
            if (!file.exists()) {
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    file = parentFile;
                }
            }
            return new StatFs(file.getAbsolutePath()).getAvailableBytes();
        } catch (Exception e) {
            return -1L;
        }
    }

    @Override
    public final boolean deleteEntry(String path) {
        return FileUtils.deleteRecursively(resolveFile(path));
    }

    /**
     * Only subdirectories count as entries; when listFiles returns null for a missing or
     * unreadable base directory, the result is an empty list.
     */
    @Override
    public final List<String> listEntries() {
        File[] files = new File(basePath).listFiles();
        if (files != null) {
            ArrayList list = new ArrayList<>();
            int i = 0;
            for (File file : files) {
                if (file.isDirectory()) {
                    list.add(file);
                }
            }
            ArrayList<String> names = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
            int size = list.size();
            while (i < size) {
                Object o = list.get(i);
                i++;
                names.add(((File) o).getName());
            }
            return names;
        }
        return java.util.Collections.emptyList();
    }

    @Override
    public final long getEntrySize(String container, String entry) {
        File target = new File(resolveFile(container), entry);
        // Returns -1 for a missing file so callers can tell it apart from an empty one.
        return target.exists() ? target.length() : -1;
    }

    @Override
    public final boolean renameEntry(String sourceContainer, String destinationContainer) {
        return resolveFile(sourceContainer).renameTo(resolveFile(destinationContainer));
    }

    @Override
    public final void writeEntry(String typing, String container, byte[] entry) throws IOException {
        // The nanoTime suffix makes a clash with another pending write of the same name unlikely,
        // and the rename then exposes only complete data.
        File tempFile = new File(resolveFile(typing), container + ".tmp." + System.nanoTime());
        FileUtils.writeBytes(tempFile, entry);
        if (tempFile.renameTo(new File(resolveFile(typing), container))) {
            return;
        }
        // A failed rename deletes the temporary file and logs an error without throwing, so the
        // caller is not told that the write failed.
        tempFile.delete();
        Logger2.error("cannot write " + container);
    }

    @Override
    public final OutputStream openOutputStream(String typing, String container) throws FileNotFoundException {
        return new FileOutputStream(new File(resolveFile(typing), container));
    }

    /**
     * The stream starts at byte offset entry within the file; the caller owns it and must close
     * it.
     */
    @Override
    public final InputStream openInputStream(long entry, String container, String typing) throws IOException {
        FileInputStream stream = new FileInputStream(new File(resolveFile(container), typing));
        stream.getChannel().position(entry);
        return stream;
    }

    public final File resolveFile(String typing) {
        return new File(basePath, typing);
    }

    /**
     * Tries prefix, then "prefix (2)", "prefix (3)" and so on until a name is free, creates that
     * directory and returns its name, or null on failure. Example: with "Show" and "Show (2)"
     * present, "Show (3)" is created.
     */
    @Override
    public final String createUniqueEntry(String prefix) {
        String folder;
        File createdDirectory = new File(folder = basePath);
        if (!createdDirectory.isDirectory() && !createdDirectory.mkdirs()) {
            Logger2.error(StringConcat.concat("cannot create ", folder));
            return null;
        }

        String newFolder = prefix;
        for (int counter = 2; new File(createdDirectory, newFolder).exists(); counter++) {
            newFolder = prefix + " (" + counter + ")";
        }

        if (new File(createdDirectory, newFolder).mkdirs()) {
            return newFolder;
        } else {
            Logger2.error("cannot create folder");
            return null;
        }
    }
}

/*
 * Stores cache entries as files under directory and addresses each key by the hex SHA-256 of its
 * UTF-8 bytes. get reports an entry only when its data file exists. edit makes sure the directory
 * exists and trims it before handing out the two paths to write, and EntrySnapshot.edit goes back
 * through the same edit. Trimming works on single files, oldest modification time first, until the
 * summed sizes fit maxSize.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/**
 * The file cache that DiskCache.Builder makes (after coil's RealDiskCache): each key's entry is
 * two files in directory named by the key's SHA-256 in hex, ".0" for its metadata and ".1" for its
 * data. Opening an entry for writing first evicts the least recently modified files while the
 * cache holds more than maxSize bytes.
 */
public final class RealDiskCache implements DiskCache {
    public final long maxSize;
    public final kotlinx.coroutines.CoroutineDispatcher cleanupDispatcher;
    public final okio.FileSystem fileSystem;
    public final okio.Path directory;

    public RealDiskCache(long maxSize, kotlinx.coroutines.CoroutineDispatcher cleanupDispatcher, okio.FileSystem fileSystem, okio.Path directory) {
        this.maxSize = maxSize;
        this.cleanupDispatcher = cleanupDispatcher;
        this.fileSystem = fileSystem;
        this.directory = directory;
    }

    @Override
    public okio.FileSystem getFileSystem() {
        return fileSystem;
    }

    @Override
    public Snapshot get(String key) throws IOException, NoSuchAlgorithmException {
        // The same key always yields the same 64-character name, so get and edit meet on one pair
        // of files.
        String name = hash(key);
        okio.Path data = directory.resolve(name + ".1");
        // Only the data file is checked; a missing one means no entry, and null is returned.
        if (!fileSystem.exists(data)) {
            return null;
        }
        return new EntrySnapshot(this, key, directory.resolve(name + ".0"), data);
    }

    @Override
    public DiskCache.Editor edit(String key) throws IOException, NoSuchAlgorithmException {
        // createDirectories with false does not fail when the directory already exists, and trim
        // needs the directory in order to list it.
        fileSystem.createDirectories(directory, false);
        trim();
        String name = hash(key);
        return new Editor(directory.resolve(name + ".0"), directory.resolve(name + ".1"));
    }

    @Override
    public void clear() {
        List<okio.Path> files = fileSystem.listOrNull(directory);
        // A null list means there is no directory, so there is nothing to clear.
        if (files == null) {
            return;
        }
        for (okio.Path file : files) {
            try {
                fileSystem.delete(file);
            } catch (IOException ignored) {
                // A file that cannot be removed stays; the rest are still cleared.
            }
        }
    }

    private void trim() throws IOException {
        // Copied into an ArrayList so files can be removed while modified stays index-aligned with
        // it.
        List<okio.Path> files = new ArrayList<>(fileSystem.list(directory));
        long[] modified = new long[files.size()];
        long total = 0;
        for (int i = 0; i < files.size(); i++) {
            okio.FileMetadata metadata = fileSystem.metadata(files.get(i));
            Long size = metadata.getSize();
            Long time = metadata.getLastModifiedAtMillis();
            // A missing size counts as 0, and a missing time counts as 0, so a file without a time
            // is evicted first.
            total += size != null ? size : 0;
            modified[i] = time != null ? time : 0;
        }
        // Example: with maxSize 100, file a of 60 bytes modified at 5 and file b of 50 bytes
        // modified at 3 total 110, so b goes, the total drops to 60 and the loop ends. A maxSize
        // of 0 empties the directory.
        while (total > maxSize && !files.isEmpty()) {
            int oldest = 0;
            for (int i = 1; i < files.size(); i++) {
                if (modified[i] < modified[oldest]) {
                    oldest = i;
                }
            }
            okio.Path file = files.remove(oldest);
            // The size is read again just before deleting, and that value is subtracted from the
            // total.
            Long size = fileSystem.metadata(file).getSize();
            fileSystem.delete(file);
            total -= size != null ? size : 0;
            // Shifts the later times down one slot to match the removal from files.
            System.arraycopy(modified, oldest + 1, modified, oldest, files.size() - oldest);
        }
    }

    private static String hash(String key) throws NoSuchAlgorithmException {
        // SHA-256 gives 32 bytes, which hex turns into 64 lowercase characters.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return okio.ByteString.of(digest, 0, digest.length).hex();
    }

    /** Where an entry's metadata and data are to be written. */
    public static final class Editor implements DiskCache.Editor {
        public final okio.Path metadata;
        public final okio.Path data;

        public Editor(okio.Path metadata, okio.Path data) {
            this.metadata = metadata;
            this.data = data;
        }
    }

    /** A stored entry's two files. */
    public static final class EntrySnapshot implements Snapshot {
        public final RealDiskCache cache;
        public final String key;
        public final okio.Path metadata;
        public final okio.Path data;

        public EntrySnapshot(RealDiskCache cache, String key, okio.Path metadata, okio.Path data) {
            this.cache = cache;
            this.key = key;
            this.metadata = metadata;
            this.data = data;
        }

        @Override
        public okio.Path getData() {
            return data;
        }

        @Override
        public okio.Path getMetadata() {
            return metadata;
        }

        @Override
        public DiskCache.Editor edit() throws IOException {
            try {
                return cache.edit(key);
            } catch (NoSuchAlgorithmException e) {
                throw new IOException(e);
            }
        }

        @Override
        public void close() {
        }
    }
}

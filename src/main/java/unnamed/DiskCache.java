/*
 * Declares a disk cache contract: clear it, reach its file system, and look up or edit an entry by
 * string key, where a Snapshot gives data and metadata paths and can open an Editor. Builder
 * collects a directory and sizing settings. Its build method turns a fraction of the directory's
 * disk into a byte limit and hands everything to RealDiskCache.
 */
package unnamed;

import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public interface DiskCache {

    void clear();

    okio.FileSystem getFileSystem();

    Snapshot get(String key) throws IOException, NoSuchAlgorithmException;

    Editor edit(String key) throws IOException, NoSuchAlgorithmException;

    /** Writes one entry (after coil's DiskCache.Editor); nothing here calls its members yet. */
    public interface Editor {
    }

    public interface Snapshot extends Closeable {

        okio.Path getData();

        okio.Path getMetadata();

        Editor edit() throws IOException;
    }

    /**
     * The constructor fixes every field except directory and maxSizePercent, and directory must be
     * set before build is called.
     */
    public static final class Builder {
        public final okio.FileSystem ioDispatcher;
        public final long minCacheSize;
        public final long maxCacheSize;
        public final kotlinx.coroutines.CoroutineDispatcher clock;
        public okio.Path directory;
        public double maxSizePercent;

        public Builder() {
            // 2% of the available disk space by default
            this.ioDispatcher = okio.FileSystem.SYSTEM;
            this.maxSizePercent = 0.02;
            this.minCacheSize = 10 * 1024 * 1024; // 10 MB
            this.maxCacheSize = 250 * 1024 * 1024; // 250 MB
            this.clock = SettingsDefaults.defaultAlignment;
        }

        /**
         * When maxSizePercent is zero or below, the disk check is skipped and RealDiskCache gets a
         * limit of 0.
         */
        public final RealDiskCache build() {
            okio.Path fileRef = this.directory;
            long maxSize = 0;
            if (fileRef == null) {
                Diagnostics.require("directory == null");
                return null;
            }

            if (this.maxSizePercent > 0.0d) {
                long maxSize1 = this.minCacheSize;
                try {
                    // mkdir makes the directory exist so StatFs can read the disk that holds it;
                    // any failure in this block leaves maxSize1 at minCacheSize.
                    File cacheDirectory = fileRef.toFile();
                    cacheDirectory.mkdir();
                    String absolutePath = cacheDirectory.getAbsolutePath();
                    StatFs stats = new StatFs(absolutePath);
                    // Total disk bytes times the fraction, e.g. 0.02 × 1,000,000 blocks × 4096
                    // bytes = 81,920,000 bytes.
                    maxSize1 = (long) (this.maxSizePercent * stats.getBlockCountLong() * stats.getBlockSizeLong());
                } catch (Exception e) {
                    // Do nothing
                }
                // MathUtils.clamp receives minCacheSize and maxCacheSize as its bounds.
                maxSize = MathUtils.clamp(maxSize1, this.minCacheSize, this.maxCacheSize);
            }
            return new RealDiskCache(
                    maxSize,
                    this.clock,
                    this.ioDispatcher,
                    this.directory);
        }
    }
}

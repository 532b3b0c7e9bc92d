/*
 * Implements okio's system file system on java.nio.file, covering moves and metadata queries.
 * Checked NIO failures are turned into the IOException types okio callers expect and rethrown
 * without being declared. metadataOrNull delegates to readMetadata, which reads basic attributes
 * without following links and resolves a symlink's target when there is one. Zero timestamps are
 * reported as absent.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioSystemFileSystem extends okio.JvmSystemFileSystem {
    /**
     * A FileTime of 0 ms yields null, and 1500 ms yields 1500L.
     */
    public static Long toMillisOrNull(FileTime fileTime) {
        long millis = fileTime.toMillis();
        if (millis == 0) {
            return null;
        }
        return Long.valueOf(millis);
    }

    @Override
    public final void atomicMove(okio.Path fsPath, okio.Path fsPath2) {
        try {
            // A missing source becomes FileNotFoundException, and an unsupported move option
            // becomes an IOException with a fixed message.
            Files.move(Paths.get(fsPath.toString()), Paths.get(fsPath2.toString()), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (NoSuchFileException e) {
            // This clause must come before the IOException one, because NoSuchFileException is a
            // subclass of IOException.
            throw sneakyThrow(new FileNotFoundException(e.getMessage()));
        } catch (UnsupportedOperationException unused2) {
            // Files.move throws this unchecked exception for an unsupported copy option, and it is
            // reported here as an IOException.
            throw sneakyThrow(new IOException("atomic move not supported"));
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final okio.FileMetadata metadataOrNull(okio.Path fsPath) {
        try {
            return readMetadata(fsPath);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns null when the attributes cannot be read for a file-system reason;
     * NoSuchFileException for a missing path is one such case. Other I/O errors propagate.
     */
    private static okio.FileMetadata readMetadata(okio.Path fsPath) throws IOException {
        Path path = Paths.get(fsPath.toString());
        BasicFileAttributes readAttributes;
        try {
            // NOFOLLOW_LINKS makes a symlink report its own attributes, so isSymbolicLink can be
            // true and the link's target is read separately.
            LinkOption[] linkOptionArr = {LinkOption.NOFOLLOW_LINKS};
            readAttributes = Files.readAttributes(path, BasicFileAttributes.class, linkOptionArr);
        } catch (FileSystemException unused) {
            return null;
        }
        Path readSymbolicLink = readAttributes.isSymbolicLink() ? Files.readSymbolicLink(path) : null;
        boolean isRegularFile = readAttributes.isRegularFile();
        boolean isDirectory = readAttributes.isDirectory();
        okio.Path sysPath2FsPath;
        if (readSymbolicLink != null) {
            // The link target is converted to an okio path without normalizing it.
            sysPath2FsPath = okio.Path.get(readSymbolicLink.toString(), false);
        } else {
            sysPath2FsPath = null;
        }
        Long l = readAttributes.size();
        FileTime creationTime = readAttributes.creationTime();
        Long creationTimeMs = creationTime == null ? null : toMillisOrNull(creationTime);
        FileTime lastModifiedTime = readAttributes.lastModifiedTime();
        Long valueOf = lastModifiedTime == null ? null : toMillisOrNull(lastModifiedTime);
        FileTime lastAccessTime = readAttributes.lastAccessTime();
        // The extras map is always empty, and each timestamp is null when it is missing or zero.
        return new okio.FileMetadata(isRegularFile, isDirectory, sysPath2FsPath, l, creationTimeMs, valueOf, lastAccessTime == null ? null : toMillisOrNull(lastAccessTime), java.util.Collections.emptyMap());
    }

    // okio's methods throw IOException without declaring it, as Kotlin does.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }
}

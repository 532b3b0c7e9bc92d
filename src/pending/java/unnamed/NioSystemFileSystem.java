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

public final class NioSystemFileSystem extends FileSystemBase {
    public static Long toMillisOrNull(FileTime fileTime) {
        long millis = fileTime.toMillis();
        if (millis == 0) {
            return null;
        }
        return Long.valueOf(millis);
    }

    @Override // unnamed.FileSystemBase
    public final void move(FsPath fsPath, FsPath fsPath2) throws IOException {
        try {
            Files.move(Paths.get(fsPath.bytes.utf8()), Paths.get(fsPath2.bytes.utf8()), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
        } catch (NoSuchFileException e) {
            throw new FileNotFoundException(e.getMessage());
        } catch (UnsupportedOperationException unused2) {
            Logger2.report("atomic move not supported");
        }
    }

    @Override // unnamed.FileSystemBase
    public final FileMetadata metadata(FsPath fsPath) throws IOException {
        Path path = Paths.get(fsPath.bytes.utf8());
        BasicFileAttributes readAttributes;
        try {
            LinkOption[] linkOptionArr = {LinkOption.NOFOLLOW_LINKS};
            readAttributes = Files.readAttributes(path, BasicFileAttributes.class, linkOptionArr);
        } catch (FileSystemException unused) {
            return null;
        }
        Path readSymbolicLink = readAttributes.isSymbolicLink() ? Files.readSymbolicLink(path) : null;
        boolean isRegularFile = readAttributes.isRegularFile();
        boolean isDirectory = readAttributes.isDirectory();
        FsPath sysPath2FsPath;
        if (readSymbolicLink != null) {
            String linkText = readSymbolicLink.toString();
            Utf8Buffer buffer = new Utf8Buffer();
            buffer.writeUtf8(0, linkText.length(), linkText);
            sysPath2FsPath = PathParser.toPath(buffer, false);
        } else {
            sysPath2FsPath = null;
        }
        Long l = readAttributes.size();
        FileTime creationTime = readAttributes.creationTime();
        Long creationTimeMs = creationTime == null ? null : toMillisOrNull(creationTime);
        FileTime lastModifiedTime = readAttributes.lastModifiedTime();
        Long valueOf = lastModifiedTime == null ? null : toMillisOrNull(lastModifiedTime);
        FileTime lastAccessTime = readAttributes.lastAccessTime();
        return new FileMetadata(isRegularFile, isDirectory, sysPath2FsPath, l, creationTimeMs, valueOf, lastAccessTime == null ? null : toMillisOrNull(lastAccessTime));
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }
}

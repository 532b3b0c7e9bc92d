/*
 * Implements Storage on top of a folder tree granted through the Storage Access Framework: each
 * entry is a directory directly under the tree root, and files live inside those directories.
 * findFileUri turns a folder name and a file name into a content Uri, using two caches: folder
 * DocumentFiles by name, and file Uris by folder/file. Reads and size queries go through
 * withFileUri, which retries once with fresh lookups. Writes go through openOutputStream, which
 * creates missing files and keeps the last stream so getFreeSpace can stat its volume.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.system.Os;
import android.system.StructStatVfs;

import androidx.documentfile.provider.DocumentFile;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;

public final class DocumentTreeStorage implements Storage {
    public final Context context;
    /**
     * Maps a folder name to its DocumentFile; filled by findFileUri, openOutputStream and
     * createUniqueEntry, and cleared whenever a folder is deleted or renamed.
     */
    public final ThreadSafeCache<String, DocumentFile> folderCache;
    public final String treeUri;
    /**
     * Keys are folderName + "/" + fileName, so "Rec" and "part1" are stored under "Rec/part1".
     */
    public final ThreadSafeCache<String, Uri> uriCache;
    /**
     * Volatile, so getFreeSpace sees the latest stream assigned by openOutputStream, whichever
     * thread made the assignment.
     */
    public volatile FileOutputStream outputStream;

    public DocumentTreeStorage(String treeUri, BaseApplication context) {
        this.context = context;
        this.treeUri = treeUri;
        this.folderCache = new ThreadSafeCache(3);
        this.uriCache = new ThreadSafeCache(3);
    }

    @Override
    public long getEntrySize(String folderName, String fileName) {
        // A missing file, a null result from the size function or any exception all report -1
        // instead of throwing.
        try {
            Long result = (Long) withFileUri(folderName, fileName, new UriFunction(9, this));
            return result != null ? result : -1L;
        } catch (Exception e) {
            return -1L;
        }
    }

    @Override
    public long getFreeSpace() {
        // Stays -1 when no output stream has been opened yet or when fstatvfs fails.
        long size = -1L;
        try {
            FileOutputStream stream = this.outputStream;
            FileDescriptor fd = null;
            if (stream != null) {
                fd = stream.getFD();
            }
            if (fd != null) {
                try {
                    StructStatVfs vfs = Os.fstatvfs(fd);
                    // Free blocks available to unprivileged callers times the fragment size: 1000
                    // blocks of 4096 bytes give 4,096,000 bytes.
                    size = vfs.f_bavail * vfs.f_frsize;
                } catch (Exception ignore) {
                }
            }
            return size;
        } catch (Throwable throwable) {
            // getFD can throw IOException; rethrow passes it up unchanged without declaring it.
            throw rethrow(throwable);
        }
    }

    @Override
    public List<String> listEntries() {
        // Only directories count as entries; plain files at the root are skipped, and so are
        // directories whose name is null.
        DocumentFile[] list = getRootFolder().listFiles();
        ArrayList folders = new ArrayList();
        for (DocumentFile entry : list) {
            if (entry.isDirectory()) {
                folders.add(entry);
            }
        }
        List<String> folders2 = new ArrayList<>();
        for (Object element : folders) {
            String value = ((DocumentFile) element).getName();
            if (value != null) {
                folders2.add(value);
            }
        }
        return folders2;
    }

    @Override
    public boolean deleteEntry(String folderName) {
        DocumentFile folder = getRootFolder().findFile(folderName);
        // A folder that is already absent counts as deleted, so the result is true.
        boolean ok = folder != null ? folder.delete() : true;
        // Both caches are cleared in full, because cached folders and file Uris under the removed
        // folder would now point at nothing.
        this.folderCache.clear();
        this.uriCache.clear();
        return ok;
    }

    @Override
    public boolean renameEntry(String folderName, String fileName) {
        boolean ok = false;
        try {
            DocumentFile folder = getRootFolder().findFile(folderName);
            if ((folder != null) && (folder.renameTo(fileName)) ) {
                ok = true;
            }
        } catch (Exception ignore) {
        }
        // Cleared even when the rename fails, because the cached entries are keyed by the old
        // folder name.
        this.folderCache.clear();
        this.uriCache.clear();
        return ok;
    }

    @Override
    public InputStream openInputStream(long offset, String folderName, String fileName) throws IOException {
        UriFunction action = new UriFunction(5, this);
        ParcelFileDescriptor fd = (ParcelFileDescriptor) withFileUri(folderName, fileName, action);
        if (fd != null) {
            // The wrapper closes the ParcelFileDescriptor together with the stream, so the caller
            // only has to close the returned stream.
            FileInputStream stream = new ParcelFileInputStream(fd);
            // Seeks the underlying channel so that reading starts offset bytes into the file.
            stream.getChannel().position(offset);
            return stream;
        } else {
            Logger2.error("".concat(fileName));
            return null;
        }
    }

    @Override
    public OutputStream openOutputStream(String folderName, String fileName) throws FileNotFoundException {
        String mimeType;
        // An existing file is reopened in place; only a missing file is created below.
        Uri uri = findFileUri(folderName, fileName);
        if (uri == null) {
            ThreadSafeCache<String, DocumentFile> folderCache = this.folderCache;
            DocumentFile folder = folderCache.get(folderName);
            if (folder == null) {
                folder = getRootFolder().findFile(folderName);
                if (folder != null) {
                    folderCache.put(folderName, folder);
                } else {
                    folder = null;
                }
            }
            if (folder == null) {
                Logger2.error("folder gone");
                return null;
            }
            // The MIME type passed to createFile depends on the file name's ending;
            // application/octet-stream is used when no listed ending matches.
            if (kotlin.text.StringsKt.endsWith(fileName, "", false)) {
                mimeType = "video/mp4";
            } else if (kotlin.text.StringsKt.endsWith(fileName, "", false)) {
                mimeType = "video/mp2t";
            } else if (kotlin.text.StringsKt.endsWith(fileName, ".json", false)) {
                mimeType = "application/json";
            } else {
                mimeType = "application/octet-stream";
            }
            DocumentFile file = folder.createFile(mimeType, fileName);
            if (file == null) {
                Logger2.error("cannot create " + fileName);
                return null;
            }
            uri = file.getUri();
            this.uriCache.put(folderName + "/" + fileName, uri);
        }
        OutputStream stream = this.context.getContentResolver().openOutputStream(uri, "");
        if (stream != null) {
            if (stream instanceof FileOutputStream) {
                // Kept only when the provider returns a FileOutputStream, because getFreeSpace
                // needs its file descriptor.
                this.outputStream = (FileOutputStream) stream;
            }
            return stream;
        } else {
            Logger2.error("cannot open ".concat(fileName));
            return null;
        }
    }

    @Override
    public String createUniqueEntry(String pathName) {
        DocumentFile root = this.getRootFolder();
        // Numbering starts at 2: if "Rec" and "Rec (2)" both exist, the loop settles on "Rec (3)".
        int i = 2;
        String folderName = pathName;
        while (root.findFile(folderName) != null) {
            folderName = pathName + " (" + i + ")";
            i += 1;
        }
        DocumentFile folder = root.createDirectory(folderName);
        if (folder != null) {
            this.folderCache.put(folderName, folder);
            return folderName;
        }
        Logger2.error("cannot create folder");
        return null;
    }

    @Override
    public void writeEntry(String folderName, String fileName, byte[] data) throws IOException {
        OutputStream stream = this.openOutputStream(folderName, fileName);
        try {
            stream.write(data);
        } catch (Throwable throwable) {
            // On a write failure the stream is still closed; any error from closing is attached to
            // the original throwable, which is then rethrown.
            try {
                throw throwable;
            } finally {
                kotlin.io.CloseableKt.closeFinally(stream, throwable);
            }
        }
        stream.close();
    }

    @Override
    public boolean isAvailable() {
        try {
            DocumentFile folder = this.getRootFolder();
            // Any exception while resolving or checking the root reports false instead of
            // propagating.
            return folder.exists() && folder.canWrite();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public long getMaxEntrySize() {
        // Fixed cap of 3,900,000,000 bytes per entry, whatever the volume offers.
        return 3900000000L;
    }

    public final DocumentFile getRootFolder() {
        Uri uri = Uri.parse(this.treeUri);
        return DocumentFile.fromTreeUri(this.context, uri);
    }

    /**
     * Tries the Uri cache first, then the folder (cached or found by name under the root), then
     * the file by name inside that folder. A hit at the last step fills the Uri cache. Returns
     * null when the folder or the file is missing.
     */
    public final Uri findFileUri(String folderName, String fileName) {
        String key1 = folderName + "/" + fileName;
        Uri existing = this.uriCache.get(key1);
        if (existing != null) {
            return existing;
        }
        ThreadSafeCache<String, DocumentFile> folderCache = this.folderCache;
        DocumentFile folder = folderCache.get(folderName);
        if (folder == null) {
            folder = this.getRootFolder().findFile(folderName);
            if (folder != null) {
                folderCache.put(folderName, folder);
            } else {
                folder = null;
            }
        }
        if (folder != null) {
            DocumentFile file = folder.findFile(fileName);
            Uri fileUri = null;
            if (file != null) {
                fileUri = file.getUri();
            }
            if (fileUri != null) {
                String key2 = folderName + "/" + fileName;
                this.uriCache.put(key2, fileUri);
                return fileUri;
            }
        }
        return null;
    }

    public final <T>T withFileUri(String folderName, String fileName, kotlin.jvm.functions.Function1<? super Uri, ? extends T> action) {
        // When no Uri is found, the result is null and action is never called.
        Uri uri = this.findFileUri(folderName, fileName);
        if (uri != null) {
            try {
                return action.invoke(uri);
            } catch (Exception ignore) {
                // Drop cached entries and retry once with a fresh lookup
                String key = folderName + "/" + fileName;
                this.uriCache.put(key, null);
                this.folderCache.put(folderName, null);
                uri = this.findFileUri(folderName, fileName);
                if (uri != null) {
                    // A failure on this second attempt is not caught here and propagates to the
                    // caller.
                    return action.invoke(uri);
                }
            }
        }
        return null;
    }

    /**
     * Throws any Throwable, checked ones included, without wrapping it; the declared
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * FileInputStream over a ParcelFileDescriptor that also owns the descriptor and closes it.
     */
    public static final class ParcelFileInputStream extends FileInputStream {
        public final ParcelFileDescriptor descriptor;

        public ParcelFileInputStream(ParcelFileDescriptor descriptor) {
            super(descriptor.getFileDescriptor());
            this.descriptor = descriptor;
        }

        @Override
        public final void close() throws IOException {
            ParcelFileDescriptor descriptor = this.descriptor;
            try {
                // The finally block closes the descriptor even when closing the stream throws.
                super.close();
            } finally {
                descriptor.close();
            }
        }
    }
}

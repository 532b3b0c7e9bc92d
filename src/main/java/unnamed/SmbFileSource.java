/*
 * Exposes one folder on an SMB share, given as a URL, as file storage: listing, size and
 * free-space queries, ranged reads, whole-array writes, directory creation, rename, delete and
 * uploads of local files. Paths resolve in two ways, either against the root SmbFile or by joining
 * text onto the base URL with the shared CIFS context; both of these are built lazily on first
 * use. Most query methods turn any failure into false, -1 or an empty list, while reading,
 * writing, listing a path, checking the root and creating directories pass exceptions to the
 * caller.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jcifs.CIFSContext;
import jcifs.smb.SmbException;
import jcifs.smb.SmbFile;
import jcifs.smb.SmbFileOutputStream;
import jcifs.smb.SmbRandomAccessFile;

public final class SmbFileSource implements SpoolBackend, MediaFolder {
    /**
     * The CIFS context is created on the first getContext call and then shared by every SmbFile
     * built from the base URL.
     */
    public final SynchronizedLazyImpl contextHolder;
    public final String rootPath;
    public final String displayName;
    public final String authInfo;
    public final String baseUrl;
    /**
     * The root SmbFile is also created on first use; resolveFile and checkDirectory build on it.
     */
    public final SynchronizedLazyImpl rootFile;

    public SmbFileSource(String str, String str2, String str3) {
        this.rootPath = str;
        this.displayName = str2;
        this.authInfo = str3;
        // The base URL always ends in a slash so that appended names form child paths: a root of
        // share/rec becomes share/rec/, and a root that already ends in a slash is kept as it is.
        this.baseUrl = !kotlin.text.StringsKt.endsWith(str, "/", false) ? str.concat("/") : str;
        SwitchTask5 switchTask5 = new SwitchTask5(16, this);
        this.contextHolder = new SynchronizedLazyImpl(switchTask5);
        TileAction tileAction = new TileAction(13, this);
        this.rootFile = new SynchronizedLazyImpl(tileAction);
    }

    public final CIFSContext getContext() {
        return (CIFSContext) this.contextHolder.getValue();
    }

    /**
     * An empty path returns the root itself; with the directory flag set, trailing slashes are
     * trimmed and one slash is added, so a/b// resolves as the folder a/b/.
     */
    public final SmbFile resolveFile(String str, boolean z) throws MalformedURLException, UnknownHostException {
        if (str.length() == 0) {
            return (SmbFile) this.rootFile.getValue();
        }
        if (z) {
            return new SmbFile((SmbFile) this.rootFile.getValue(), PaddingUtils.join(StringUtils.trimEnd(str, '/'), "/"));
        }
        return new SmbFile((SmbFile) this.rootFile.getValue(), str);
    }

    /**
     * Gives the directory form of a base-URL path: rec// and rec both become rec/ before they are
     * joined to the base URL.
     */
    public final SmbFile resolveDirectory(String str) throws MalformedURLException {
        return resolveUrl(StringUtils.trimEnd(str, '/') + "/");
    }

    public final SmbFile resolveUrl(String str) throws MalformedURLException {
        return new SmbFile(PaddingUtils.join(this.baseUrl, str), getContext());
    }

    @Override
    public final void checkDirectory() throws SmbException, NotFolderException {
        // Throws NotFolderException when the root is not a directory; the listing that follows
        // makes access problems on a real directory show up as SmbException.
        if (!((SmbFile) this.rootFile.getValue()).isDirectory()) {
            throw new NotFolderException();
        }
        ((SmbFile) this.rootFile.getValue()).list();
    }

    @Override
    public final boolean deleteEntry(String str) {
        try {
            SmbFile directory = resolveDirectory(str);
            // Returns true even when there was nothing to delete; only an exception gives false.
            if (directory.exists()) {
                directory.delete();
            }
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final boolean exists(String str) {
        try {
            return resolveDirectory(str).exists();
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final List<FileStat> listEntries(String str) throws MalformedURLException, UnknownHostException, SmbException {
        // The path is resolved in directory form, so the listing is of its children.
        SmbFile[] files = resolveFile(str, true).listFiles();
        if (files != null) {
            ArrayList<FileStat> entries = new ArrayList<>(files.length);
            for (SmbFile file : files) {
                boolean directory = file.isDirectory();
                // Directories report a size of -1 instead of a length, and every name loses its
                // trailing slashes.
                entries.add(new FileStat(StringUtils.trimEnd(file.getName(), '/'), directory, directory ? -1L : file.length(),
                        file.lastModified()));
            }
            return entries;
        }
        // A null listing gives the shared empty list, not a new one.
        return EmptyList.instance;
    }

    @Override
    public final long getEntrySize(String str, String str2) {
        try {
            SmbFile file = resolveUrl(str + "/" + str2);
            // A result of -1 means missing or unreachable, while an existing empty file gives 0,
            // so callers tell the two apart by sign.
            return file.exists() ? file.length() : -1L;
        } catch (Exception unused) {
            return -1L;
        }
    }

    @Override
    public final long getFreeSpace() {
        try {
            SmbFile smbFile = new SmbFile(this.baseUrl, getContext());
            return smbFile.getDiskFreeSpace();
        } catch (Exception unused) {
            return -1L;
        }
    }

    @Override
    public final long getPathLength(String str) {
        try {
            SmbFile file = resolveFile(str, false);
            return file.exists() ? file.length() : -1L;
        } catch (Exception unused) {
            return -1L;
        }
    }

    @Override
    public final String getRoot() {
        return this.rootPath;
    }

    @Override
    public final boolean isAvailable() {
        try {
            // Creates the base folder if needed, then proves write access by writing one byte to a
            // probe file named with the current nanoTime and deleting it; any failure along the
            // way returns false.
            SmbFile smbFile = new SmbFile(this.baseUrl, getContext());
            if (!smbFile.exists()) {
                smbFile.mkdirs();
            }
            SmbFile probeFile = resolveUrl(
                    ".probe-" + System.nanoTime());
            SmbFileOutputStream outputStream = probeFile.openOutputStream();
            try {
                outputStream.write(0);
                UnitObject unitObject = UnitObject.instance;
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    kotlin.io.CloseableKt.closeFinally(outputStream, th);
                    throw th2;
                }
            }
            kotlin.io.CloseableKt.closeFinally(outputStream, null);
            probeFile.delete();
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final InputStream openInputStream(long j, String str, String str2) throws MalformedURLException, SmbException {
        SmbRandomAccessFile smbRandomAccessFile = new SmbRandomAccessFile(resolveUrl(str + "/" + str2), "r");
        // Seeking before wrapping makes the stream start at byte j, so j of 1000 skips the first
        // 1000 bytes; closing the returned stream closes the file.
        smbRandomAccessFile.seek(j);
        return new SmbRangeInputStreamAlt(smbRandomAccessFile);
    }

    @Override
    public final InputStream openPathAt(long j, String str) throws MalformedURLException, UnknownHostException, SmbException {
        // Works like openInputStream, but the path is resolved against the root SmbFile and
        // wrapped in the other stream class.
        SmbRandomAccessFile smbRandomAccessFile = new SmbRandomAccessFile(resolveFile(str, false), "r");
        smbRandomAccessFile.seek(j);
        return new SmbRangeInputStream(smbRandomAccessFile);
    }

    @Override
    public final boolean renameEntry(String str, String str2) {
        try {
            // Both names are taken in directory form, so rec/a is renamed as rec/a/.
            resolveDirectory(str).renameTo(resolveDirectory(str2));
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public final void writeEntry(String str, String str2, byte[] bArr) throws IOException {
        SmbFile targetFile = resolveUrl(str + "/" + str2);
        SmbFileOutputStream outputStream = targetFile.openOutputStream();
        try {
            // The whole array goes out in one write; the stream is closed whether the write
            // succeeds or fails.
            outputStream.write(bArr);
            UnitObject unitObject = UnitObject.instance;
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                kotlin.io.CloseableKt.closeFinally(outputStream, th);
            }
        }
        outputStream.close();
    }

    @Override
    public final List<String> listEntries() {
        // Any error while listing falls through to the empty list instead of throwing.
        EmptyList emptyList = EmptyList.instance;
        try {
            SmbFile[] files = new SmbFile(this.baseUrl, getContext()).listFiles();
            if (files != null) {
                ArrayList arrayList = new ArrayList();
                for (SmbFile smbFile : files) {
                    // Only subdirectories are named; plain files at the base level are skipped.
                    if (smbFile.isDirectory()) {
                        arrayList.add(smbFile);
                    }
                }
                ArrayList<String> arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    arrayList2.add(StringUtils.trimEnd(((SmbFile) it.next()).getName(),
                            '/'));
                }
                return arrayList2;
            }
        } catch (Exception unused) {
        }
        return emptyList;
    }

    @Override
    public final void createEntry(String str) throws MalformedURLException, SmbException {
        resolveDirectory(str).mkdirs();
    }

    @Override
    public final void uploadFile(String str, String str2, File file) throws IOException {
        // The upload first goes to a hidden part file in the same folder, so folder rec and name
        // a.ts write rec/.a.ts.part, and the final name never points at half-written data.
        SmbFile partFile = resolveUrl(str + "/." + str2 + ".part");
        SmbFileOutputStream outputStream = partFile.openOutputStream();
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                // Copies in chunks of 262144 bytes, which is 256 KiB.
                kotlin.io.ByteStreamsKt.copyTo(fileInputStream, outputStream, 262144);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                    throw th2;
                }
            }
            fileInputStream.close();
        } catch (Throwable th3) {
            try {
                throw th3;
            } catch (Throwable th4) {
                kotlin.io.CloseableKt.closeFinally(outputStream, th3);
                throw th4;
            }
        }
        kotlin.io.CloseableKt.closeFinally(outputStream, null);
        // An existing target is deleted before the rename, so a second upload under the same name
        // replaces the first.
        SmbFile targetFile = resolveUrl(str + "/" + str2);
        if (targetFile.exists()) {
            targetFile.delete();
        }
        partFile.renameTo(targetFile);
    }
}

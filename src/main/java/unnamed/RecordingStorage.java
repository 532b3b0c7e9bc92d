/*
 * Stores recording entries through a SpoolBackend and writes each part first to a local file under
 * the app cache directory. Each backend gets its own spool folder, named from the hex hash of the
 * backend's root. Closing a spool stream adds the (storage, entry, key) triple to
 * UploadQueue.pending and starts a "rec-upload" thread if none is alive. Reads and sizes check the
 * local spool file first and fall back to the backend. Deletes clear the local copy and then the
 * backend's copy, and renames are refused while a local spool folder exists.
 */
package unnamed;

import android.content.Context;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.BaseApplication;

public final class RecordingStorage implements Storage {
    public final Context context;
    public final SpoolBackend delegate;

    public RecordingStorage(BaseApplication context, SpoolBackend delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public final long getFreeSpace() {
        // If StatFs throws, local space counts as unlimited and the backend's free space decides.
        long available = Long.MAX_VALUE;
        try {
            available = new StatFs(context.getCacheDir().getAbsolutePath()).getAvailableBytes();
        } catch (Exception e) {}
        // the local spool space only limits once it drops below 512 MiB
        if (available < 536870912L) {
            return available;
        }
        // For example, with 100 MiB free locally the method returns 100 MiB, while with 1 GiB free
        // it returns whatever the backend reports.
        return delegate.getFreeSpace();
    }

    @Override
    public final InputStream openInputStream(long position, String entryName, String key) throws IOException {
        File file = spoolFile(entryName, key);
        if (file.exists()) {
            FileInputStream stream = new FileInputStream(file);
            // Moving the channel sets the read start to that byte offset in the spool file.
            stream.getChannel().position(position);
            return stream;
        }
        return delegate.openInputStream(position, entryName, key);
    }

    @Override
    public final long getEntrySize(String entryName, String key) {
        File file = spoolFile(entryName, key);
        if (file.exists()) {
            return file.length();
        }
        return delegate.getEntrySize(entryName, key);
    }

    @Override
    public final List<String> listEntries() {
        return delegate.listEntries();
    }

    @Override
    public final boolean deleteEntry(String entryName) {
        // The local spool folder is removed first; the return value reports only the backend's
        // deletion.
        FileUtils.deleteRecursively(new File(spoolDir(), entryName));
        return delegate.deleteEntry(entryName);
    }

    @Override
    public final boolean renameEntry(String entryName, String key) {
        // entries still being spooled locally are left alone
        if (new File(spoolDir(), entryName).exists()) {
            return false;
        }
        return delegate.renameEntry(entryName, key);
    }

    @Override
    public final void writeEntry(String entryName, String key, byte[] data) throws IOException {
        delegate.writeEntry(entryName, key, data);
    }

    @Override
    public final OutputStream openOutputStream(String entryName, String key) throws IOException {
        File file = spoolFile(entryName, key);
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        // root.txt records the backend root once per spool folder and is written only when it does
        // not exist yet.
        File rootFile = new File(spoolDir(), "root.txt");
        if (rootFile.exists()) {
            rootFile = null;
        }
        if (rootFile != null) {
            FileUtils.writeText(rootFile, delegate.getRoot());
        }
        // Closing this stream queues the part for upload.
        return new SpoolOutputStream(file, this, entryName, key);
    }

    @Override
    public final boolean isAvailable() {
        return delegate.isAvailable();
    }

    @Override
    public final long getMaxEntrySize() {
        // spooled parts are uploaded 256 MiB at a time
        return 268435456L;
    }

    @Override
    public final String createUniqueEntry(String prefix) throws IOException {
        // Names are tried as the prefix, then "prefix (2)", "prefix (3)" and so on, until the
        // backend reports none exists. With "Show" and "Show (2)" taken, the result is "Show (3)".
        int suffix = 2;
        String name = prefix;
        SpoolBackend backend;
        while (true) {
            backend = delegate;
            if (!backend.exists(name)) {
                break;
            }
            name = prefix + " (" + suffix + ")";
            suffix++;
        }
        backend.createEntry(name);
        return name;
    }

    public final File spoolDir() {
        // Two roots with equal hash codes would share one folder.
        return new File(context.getCacheDir(), "rec-spool/" + Integer.toHexString(delegate.getRoot().hashCode()));
    }

    public final File spoolFile(String entryName, String key) {
        return new File(new File(spoolDir(), entryName), key);
    }

    public static final class UploadQueue {
        public static Thread worker;
        /**
         * Shared queue of (storage, entry, key) triples; every access holds its own monitor.
         */
        public static final ArrayList<ArchiveTriple<RecordingStorage, String, String>> pending = new ArrayList<>();

        public static void enqueue(RecordingStorage storage, String path, String id) {
            ArrayList<ArchiveTriple<RecordingStorage, String, String>> queue = pending;
            synchronized (queue) {
                // A triple with the same backend root, path and id is not added a second time.
                alreadyQueued: {
                    if (!queue.isEmpty()) {
                        int size = queue.size();
                        for (int i = 0; i < size; i++) {
                            ArchiveTriple entry = queue.get(i);
                            if (java.util.Objects.equals(((RecordingStorage) entry.first).delegate.getRoot(), storage.delegate.getRoot())
                                    && java.util.Objects.equals(entry.second, path) && java.util.Objects.equals(entry.third, id)) {
                                break alreadyQueued;
                            }
                        }
                    }
                    pending.add(new ArchiveTriple(storage, path, id));
                }
                // This check runs under the queue lock, so two concurrent enqueues cannot both
                // start a new thread.
                Thread current = worker;
                if (current == null || !current.isAlive()) {
                    Thread thread = new Thread(new CacheCleanupTask2(1), "rec-upload");
                    thread.start();
                    worker = thread;
                }
                UnitObject done = UnitObject.instance;
            }
        }
    }
}

/*
 * Runs one of two maintenance jobs chosen by mode. Mode 0 clears FileKeyValueStore's memory cache
 * and key index and returns at once. Any other mode loops over
 * RecordingStorage.UploadQueue.pending: it takes the head entry under the list's lock, uploads the
 * spooled file through the recording's delegate, deletes the file and a parent folder left empty,
 * then removes the entry under the lock again. When the list is empty it clears the queue's worker
 * field and ends. Any Throwable, checked or not, leaves run() unchecked.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * Mode 0 drops the key-value store's memory cache and its list of stored keys (both are read again
 * from disk); any other mode drains the upload queue (RecordingStorage.UploadQueue) on the current
 * thread until it is empty.
 */
public final class CacheCleanupTask2 implements Runnable {

    public final int mode;

    public CacheCleanupTask2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        try {
            switch (mode) {
                case 0: {
                    FileKeyValueStore.memoryCache.evictAll();
                    FileKeyValueStore.keyIndex.reset();
                    return;
                }
                default: {
                    while (true) {
                        // Failure count for the current entry; it is reset to 0 each time an entry
                        // is finished, so the backoff starts over for every entry.
                        int i = 0;
                        while (true) {
                            ArrayList<ArchiveTriple<RecordingStorage, String, String>> a = RecordingStorage.UploadQueue.pending;
                            ArchiveTriple t;
                            synchronized (a) {
                                t = ListUtils.removeFirst(a);
                                // Worker is cleared inside the same lock that saw the list empty,
                                // so the empty check and the reset happen as one step.
                                if (t == null) {
                                    RecordingStorage.UploadQueue.worker = null;
                                    return;
                                }
                            }
                            RecordingStorage rc = (RecordingStorage) t.first;
                            String first = (String) t.second;
                            String second = (String) t.third;
                            File inputFile = rc.spoolFile(first, second);
                            // A spool file that no longer exists is not uploaded, but its entry is
                            // still removed below.
                            if (inputFile.exists()) {
                                try {
                                    rc.delegate.uploadFile(first, second, inputFile);
                                    inputFile.delete();
                                    // Remove the parent directory once it is empty.
                                    File parent = inputFile.getParentFile();
                                    if (parent != null) {
                                        String[] lst = parent.list();
                                        if (lst != null && lst.length == 0) {
                                            parent.delete();
                                        }
                                    }
                                } catch (Exception ee) {
                                    SynchronizedLazyImpl mainHandler = Log2.mainHandler;
                                    i += 1;
                                    // Exponential backoff capped at five minutes.
                                    long delay = 5000L << Math.min(i, 6);
                                    if (delay > 300000L) {
                                        delay = 300000L;
                                    }
                                    Thread.sleep(delay);
                                    continue;
                                }
                            }
                            synchronized (a) {
                                a.remove(t);
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

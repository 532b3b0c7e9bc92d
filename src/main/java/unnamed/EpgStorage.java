/*
 * Stores one guide day per channel as a byte blob in a sharded disk cache under the key
 * "channel/day". storeDay caps the list at 1440 records, serializes it, retries a smaller encoding
 * above 500000 bytes and writes it. loadDay reads the blob back, rejects sizes outside 10..500000,
 * decodes it with msgpack and caps it again. StorageHolder.get opens the cache once in the app's
 * files directory and releases storageReady, on which other threads wait.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class EpgStorage {
    public static volatile ShardedDiskCache storage;
    public static final CountDownLatch storageReady = new CountDownLatch(1);

    public interface Storage {
    }

    /**
     * z selects the compressed or the plain reader. Any decoding exception is logged and leaves
     * the initial list as the result.
     */
    public static List loadDay(String str, String str2, boolean z) {
        byte[] readPlain;
        String concat4 = str + "/" + str2;
        // Called for its side effect: it opens the store and releases storageReady if no caller
        // has done so yet.
        StorageHolder.get();
        if (z) {
            readPlain = FileKeyValueStore.readCompressed(concat4);
        } else {
            readPlain = FileKeyValueStore.readPlain(concat4);
        }
        List list = EmptyItems.INSTANCE;
        if (readPlain == null) {
            return list;
        }
        // Oversized blobs are logged and skipped. Blobs under 10 bytes return the initial list
        // without logging.
        if (readPlain.length > 500000) {
            Log2.logError(new IllegalStateException("EPG data for " + str + " (day " + str2 + ") is too large " + readPlain.length + ", cancel it"), null);
            return list;
        }
        if (readPlain.length < 10) {
            return list;
        }
        try {
            CacheUnpacker reader = ByteCodec.codec.read(readPlain);
            List records = list;
            try {
                boolean headerValid = true;
                byte format = -1;
                try {
                    // An optional leading boolean marks a header whose next byte is the record
                    // format. Without it, format stays -1 for RecordCodec.readRecord.
                    if (reader.peekType() == org.msgpack.core.MessageFormat.BOOLEAN) {
                        reader.skipValue();
                        format = reader.readByte();
                    }
                } catch (org.msgpack.core.MessageTypeException e) {
                    // an unreadable header yields no records
                    headerValid = false;
                }
                if (headerValid) {
                    int readArrayLength = reader.readArrayHeader();
                    if (readArrayLength > 0) {
                        ArrayList arrayList = new ArrayList(readArrayLength);
                        int i2 = 0;
                        while (i2 < readArrayLength) {
                            try {
                                // The first record that fails ends the loop and keeps what was
                                // read before it: a failure at index 3 of 5 returns 3 records.
                                arrayList.add(RecordCodec.readRecord(reader, format));
                                i2++;
                            } catch (Exception e) {
                                break;
                            }
                        }
                        records = arrayList;
                    }
                }
            } catch (Throwable th) {
                // On failure the reader is closed with the original error kept primary, then
                // rethrown to the outer catch, which logs it.
                Closeables.closeWithSuppressed(reader, th);
                throw th;
            }
            reader.close();
            list = records;
        } catch (Exception e2) {
            Log2.logError(e2, null);
        }
        // The cap is applied on read as well, so callers never receive more than 1440 records.
        if (list.size() > 1440) {
            Log2.logError(new IllegalStateException("" + str + " (day " + str2 + ") has too many records " + list.size() + ", truncating to 1440"), null);
            return CollectionUtils.takeFirst((Iterable) list, 1440);
        }
        return list;
    }

    public static void storeDay(String str, String str2, List arrayList) {
        List arrayList2 = arrayList;
        if (!arrayList.isEmpty()) {
            if (arrayList.size() > 1440) {
                Log2.logError(new IllegalStateException("" + str + " (day " + str2 + ") has too many records " + arrayList.size() + ", truncating to 1440"), null);
                arrayList2 = CollectionUtils.takeFirst(arrayList, 1440);
            }
            // Mode 0 is the full encoding. Mode 1 runs only when mode 0 exceeds 500000 bytes; if
            // both exceed it, put is never called and the cache is left untouched.
            byte[] bytes = RecordCodec.serializeRecords(0, arrayList2);
            if (bytes.length > 500000) {
                int length = bytes.length;
                // retry without descriptions
                bytes = RecordCodec.serializeRecords(1, arrayList2);
                if (bytes.length > 500000) {
                    int length2 = bytes.length;
                    Log2.logError(new IllegalStateException(new StringBuilder("EPG data for ").append(str).append(" (day ").append(str2).append(") is too large to store: ").append(length).append(", ").append(length2).append(" without descriptions").toString()), null);
                    return;
                }
            }
            if (bytes.length != 0) {
                ShardedDiskCache storage2 = StorageHolder.get();
                String concat4 = str + "/" + str2;
                // The expiry argument is 60*60*24*60 = 5,184,000, which is sixty days when counted
                // in seconds.
                Long valueOf = Long.valueOf((long) ((60 * 60) * 24 * 60));
                storage2.put(concat4, bytes, valueOf);
            }
        }
    }

    public static final class StorageHolder {
        /**
         * Returns the shared cache and opens it on first use. A caller that sees storage null
         * while the latch is still up opens it under the class lock, and the re-check inside the
         * lock keeps it to one open. If storage is still null after that, a background thread
         * waits up to 15 seconds on the latch while the main thread never blocks. A null result is
         * logged and returned.
         */
        public static ShardedDiskCache get() {
            try {
                ShardedDiskCache current = storage;
                if (current == null && storageReady.getCount() > 0) {
                    // Nothing in the tree opens the guide's store at start: its first user opens it.
                    synchronized (EpgStorage.class) {
                        if (storage == null) {
                            storage = new ShardedDiskCache(new java.io.File(studio.daldefen.ottnavigator.BaseApplication.instance.getFilesDir(), "epg"), false);
                            storageReady.countDown();
                        }
                    }
                    current = storage;
                }
                if (current == null) {
                    if (!Objects2.equal(Looper.myLooper(), Looper.getMainLooper())) {
                        storageReady.await(15L, TimeUnit.SECONDS);
                    }
                    ShardedDiskCache opened = storage;
                    if (opened != null) {
                        return opened;
                    }
                    Log2.logError(new IllegalStateException("the EPG storage is not open yet"), null);
                }
                return current;
            } catch (InterruptedException e) {
                // An interrupt during the wait escapes as the checked InterruptedException without
                // a throws clause.
                throw sneakyThrow(e);
            }
        }

        // rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}

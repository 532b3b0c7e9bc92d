/*
 * Reads and writes cache files in the application's cache directory. loadFromCache opens a file by
 * key and passes it through Compression.wrapInput and ByteCodec decoding, then hands a
 * MessageUnpacker over the decoded data to a callback. saveToCache streams a callback's output
 * through Crypto.writeCompressed into a temporary file and then moves that file over the target
 * name. CacheSpec and its two subclasses pair a key with a reader function and a writer function
 * for Channel data. All DefaultCacheSpec instances share one static entries map.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.BaseApplication;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

public final class CacheStore {
    public static final ThreadSafeCache<String, Object> cache = new ThreadSafeCache<>(3);
    /** One lock per cache file: writers of the same key hold it so that their writes do not interleave. */
    public static final ThreadSafeCache<String, Object> locks = new ThreadSafeCache<>(3);

    /**
     * Calls function1 at most once, with a reader over the whole file. Any Exception, a missing
     * file included, ends the load silently. A caller can only tell that something failed because
     * the callback did not run or stopped part way.
     */
    public static void loadFromCache(String key, Function1 function1) {
        try {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            System.currentTimeMillis();
            FileInputStream fileInputStream = new FileInputStream(new File(BaseApplication.instance.getCacheDir(), key));
            try {
                BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream);
                try {
                    InputStream inputStream = Compression.wrapInput(bufferedInputStream);
                    // When wrapInput returns null, decoding is skipped: the callback is not called
                    // and only the two outer streams are closed.
                    if (inputStream != null) {
                        try {
                            CacheUnpacker bufferedSource = ByteCodec.INSTANCE.decode(inputStream);
                            try {
                                MessageUnpacker unpacker = new MessageUnpacker(bufferedSource);
                                function1.invoke(unpacker);
                            } catch (Throwable th) {
                                kotlin.io.CloseableKt.closeFinally(bufferedSource, th);
                                throw th;
                            }
                            bufferedSource.close();
                        } catch (Throwable th) {
                            kotlin.io.CloseableKt.closeFinally(inputStream, th);
                            throw th;
                        }
                        inputStream.close();
                    }
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(bufferedInputStream, th);
                    throw th;
                }
                bufferedInputStream.close();
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(fileInputStream, th);
                throw th;
            }
            fileInputStream.close();
        } catch (Exception e) {
            // Every Exception stops here without reaching the caller; only non-Exception
            // Throwables such as Errors propagate.
            if (!(e instanceof FileNotFoundException)) {
                SynchronizedLazyImpl mainHandler2 = TaskUtils.mainHandler;
            }
        }
    }

    /**
     * Writes the block's output to name plus .tmp and replaces the file called name only after
     * that temporary file is closed. A failed write therefore leaves any earlier cache file
     * untouched and deletes the partial temporary file.
     */
    public static void saveToCache(String name, boolean deleteOnExit, Function1 block) {
        File file = new File(BaseApplication.instance.getCacheDir(), name.concat(".tmp"));
        FileOutputStream fileOutputStream;
        try {
            SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
            System.currentTimeMillis();
            // If the temporary file cannot be opened, it is deleted and nothing else happens.
            fileOutputStream = new FileOutputStream(file);
        } catch (Exception e) {
            SynchronizedLazyImpl mainHandler2 = TaskUtils.mainHandler;
            file.delete();
            return;
        }
        try {
            // The block is wrapped in ConsumerAdapter(2, block) and run by Crypto.writeCompressed
            // with the standard key, writing into the open stream.
            Crypto.writeCompressed(CryptoKey.standard, fileOutputStream, new ConsumerAdapter(2, block));
            UnitObject unit = UnitObject.instance;
        } catch (Throwable th) {
            // A write failure closes the stream, keeping the first error, and deletes the
            // temporary file. The rethrow is caught at once, so the caller sees no exception.
            try {
                kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                throw th;
            } catch (Exception e) {
                SynchronizedLazyImpl mainHandler2 = TaskUtils.mainHandler;
                file.delete();
                return;
            }
        }
        try {
            fileOutputStream.close();

            File file2 = new File(BaseApplication.instance.getCacheDir(), name);
            // The old file is deleted before the rename. For a moment no file exists under name,
            // and a loadFromCache running then would find nothing and skip its callback.
            file2.delete();
            file.renameTo(file2);
            if (deleteOnExit) {
                // With deleteOnExit, the finished file is removed when the JVM exits normally, so
                // it lasts only for this process.
                file2.deleteOnExit();
            }
            return;
        } catch (Exception e) {
        }
        // Reached when closing the stream or the rename step throws; the temporary file is
        // deleted.
        SynchronizedLazyImpl mainHandler2 = TaskUtils.mainHandler;
        file.delete();
    }

    /**
     * Couples a cache key with a reader, which builds a D from a MessageUnpacker and a Byte, and a
     * writer, which sends a D to a ProtoWriter. Both functions start null and are set by
     * subclasses.
     */
    public static class CacheSpec<D> {
        public final String key;
        public Function2<? super MessageUnpacker, ? super Byte, ? extends D> reader;
        public Function2<? super ProtoWriter, ? super D, UnitObject> writer;

        public CacheSpec(String key) {
            this.key = key;
        }
    }

    public static final class DefaultCacheSpec extends CacheSpec<Channel> {
        /**
         * The single shared instance is built during class initialization. Its reader is given the
         * instance itself.
         */
        public static final DefaultCacheSpec DEFAULT;
        static {
            DEFAULT = new DefaultCacheSpec("");
            HashMap<String, Category> hashMap = new HashMap<>();
            DEFAULT.entries = hashMap;

            Function2 read = new Comparators(0, DEFAULT);
            Function2 write = new Factory3(0);


            DEFAULT.reader = read;
            DEFAULT.writer = write;
        }

        /**
         * This field is static, so every DefaultCacheSpec shares one map. The static block above
         * assigns it even though it is declared later, because a field without an initializer is
         * not reset.
         */
        public static HashMap<String, Category> entries;

        public DefaultCacheSpec(String s) {

            super(s);
        }
    }

    public static final class CustomCacheSpec extends CacheSpec<Channel> {
        /**
         * Unlike DefaultCacheSpec, each instance owns its own map.
         */
        public HashMap<String, Category> entries = new HashMap<>();

        public CustomCacheSpec(int i) {
            // The key is derived from i through Fallback.concatIntString. The reader is given this
            // spec and the writer is a FunctionAdapter.
            super(Fallback.concatIntString(i, ""));
            Function2 read = new Comparators(0, this);
            Function2 write = new FunctionAdapter(0);

            reader = read;
            writer = write;
        }
    }
}

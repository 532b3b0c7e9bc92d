package unnamed;

import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A key-value store file in FastKV's layout, as CoroutineIntrinsics.parseData reads it: the file's
 * bytes (entries from offset 12 up to dataEnd), the cipher its keys and values may be encrypted
 * with, the encoders of its object values by tag, and what the parse finds: the values by key, the
 * skipped ranges and their size, and whether the file must be written again.
 */
public final class KeyValueStore {
    /** Value widths of the fixed-size types 1..5: boolean, int, float, long, double. */
    public static final int[] TYPE_SIZE = {0, 1, 4, 4, 8, 8};

    public final String name;
    public final DataBuffer buffer;
    public int dataEnd;
    public final KvCipher cipher;
    public final Map<String, ObjectEncoder> encoders;
    public final HashMap<String, ValueContainer> data = new HashMap<>();
    public final ArrayList<GapSegment> invalids = new ArrayList<>();
    public int invalidBytes;
    public boolean needRewrite;

    public KeyValueStore(String name, byte[] bytes, int dataEnd, KvCipher cipher, Map<String, ObjectEncoder> encoders) {
        this.name = name;
        this.buffer = new DataBuffer(bytes, 0);
        this.dataEnd = dataEnd;
        this.cipher = cipher;
        this.encoders = encoders;
    }

    /** Logs a fault of store's file under the store's name. */
    public static void logError(KeyValueStore store, String message) {
        Log.e("FastKV", store.name, new Exception(message));
    }
}

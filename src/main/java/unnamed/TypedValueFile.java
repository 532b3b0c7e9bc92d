/*
 * Loads a typed key/value file once, on the first read of cachedValues, into an AtomicReference
 * that holds a map in file order. read gives an empty map when the provider returns null, the file
 * is absent, or the version is not 1. Otherwise it reads count entries, each made of a UTF key, an
 * int tag and a value of the tagged type.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A small typed key/value store kept in one file. MultiTaskRunnable kind 8 writes it (version 1,
 * count, then key, type tag and value per entry); the values are read back lazily in that format.
 */
public final class TypedValueFile {

    public final Function0<File> fileProvider;

    public final Lazy<AtomicReference<Map<String, Object>>> cachedValues;

    public TypedValueFile(Function0<File> fileProvider) {
        this.fileProvider = fileProvider;
        // The file is only opened when cachedValues is first read; every later read reuses the
        // same reference.
        this.cachedValues = LazyKt.lazy(() -> new AtomicReference<>(read()));
    }

    private Map<String, Object> read() {
        Map<String, Object> values = new LinkedHashMap<>();
        File file = fileProvider.invoke();
        if (file == null || !file.exists()) {
            return values;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            if (in.readInt() != 1) {
                return values;
            }
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                // Tags 1 to 6 stand for String, boolean, int, long, float and double; each value
                // is stored boxed.
                switch (in.readInt()) {
                    case 1: values.put(key, in.readUTF()); break;
                    case 2: values.put(key, in.readBoolean()); break;
                    case 3: values.put(key, in.readInt()); break;
                    case 4: values.put(key, in.readLong()); break;
                    case 5: values.put(key, in.readFloat()); break;
                    case 6: values.put(key, in.readDouble()); break;
                    // An unknown tag ends the read, keeping the entries before it, because the
                    // bytes that follow can't be parsed.
                    default: return values;
                }
            }
        } catch (Exception e) {
            // an unreadable file starts empty
        }
        // After a failure, entries read earlier are kept. For example, with count 3 and a file cut
        // off in the third entry, the map holds two entries; a count of 0 or less gives an empty
        // map.
        return values;
    }
}

package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A small key-value store kept in one file (path plus name): read on first use, written whole
 * (through a temporary file) on each change. One instance per file, shared through
 * Builder.instances; a failed read or write goes to the listener.
 */
public final class KvFileState {
    public final String path;
    public final String name;
    public final Object key;
    public final Listener listener;
    public final int mode;
    private Properties values;

    /** Told when the file can't be read or written. */
    public interface Listener {
        void onError(String file, Exception error);
    }

    /** Names the file of a store; instances holds the stores made, by path plus name. */
    public static final class Builder {
        public static final ConcurrentHashMap<String, KvFileState> instances = new ConcurrentHashMap<>();
        public final String path;
        public String name = "";
        public Listener listener;

        public Builder(String path) {
            this.path = path;
        }
    }

    public KvFileState(String path, String name, Object key, Listener listener, int mode) {
        this.path = path;
        this.name = name;
        this.key = key;
        this.listener = listener;
        this.mode = mode;
    }

    private File file() {
        return new File(path + name);
    }

    private synchronized Properties values() {
        if (values == null) {
            values = new Properties();
            File file = file();
            if (file.exists()) {
                try (InputStream in = new FileInputStream(file)) {
                    values.load(in);
                } catch (IOException e) {
                    fail(e);
                }
            }
        }
        return values;
    }

    public synchronized String getString(String key, String defaultValue) {
        return values().getProperty(key, defaultValue);
    }

    /** Stores the value (null removes the key) and writes the file. */
    public synchronized void putString(String key, String value) {
        if (value == null) {
            values().remove(key);
        } else {
            values().setProperty(key, value);
        }
        File file = file();
        File temp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(temp)) {
            values.store(out, null);
        } catch (IOException e) {
            fail(e);
            return;
        }
        if (!temp.renameTo(file)) {
            fail(new IOException("rename failed: " + file));
        }
    }

    private void fail(Exception e) {
        if (listener != null) {
            listener.onError(path + name, e);
        }
    }
}

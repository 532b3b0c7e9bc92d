/*
 * Returns a device id string, cached in a volatile field behind double-checked locking, so a load
 * that returns completes at most once per process. The id is read from tracer/device_id.txt in the
 * app's files dir. When that file is absent or blank, the value from the tracer SharedPreferences,
 * or else a new random UUID, is written there and synced, and the preference key is then removed.
 * An I/O failure on the directory, the open, the write or the close yields a fallback string
 * instead, and that fallback is cached too.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class DeviceIdProvider {
    public static volatile String cachedDeviceId;
    public static final Object lock = new Object();

    public static final String getDeviceId(Context context) {
        String str = cachedDeviceId;
        if (str != null) {
            return str;
        }
        // Rechecked under the lock so that threads which raced past the first check don't load
        // twice.
        synchronized (lock) {
            String str2 = cachedDeviceId;
            if (str2 != null) {
                return str2;
            }
            String loadOrCreateDeviceId = loadOrCreateDeviceId(context.getApplicationContext());
            cachedDeviceId = loadOrCreateDeviceId;
            return loadOrCreateDeviceId;
        }
    }

    public static final String loadOrCreateDeviceId(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("tracer", Context.MODE_PRIVATE);
        String storedId = sharedPreferences.getString("device_id", null);
        // The fallback is the stored preference value, or a fixed constant when none is stored,
        // and every I/O failure below returns it.
        String fallbackId = storedId == null ? "00000000-0000-0000-0000-000000000000" : storedId;
        File tracerDir;
        try {
            tracerDir = FileUtils.resolve(context.getFilesDir(), "tracer");
            Utils.ensureDirectory(tracerDir);
        } catch (IOException e) {
            return fallbackId;
        }
        File idFile = FileUtils.resolve(tracerDir, "device_id.txt");
        String fileId = null;
        if (idFile.exists()) {
            try {
                String text = StringUtils.trim(FileUtils.readFile(idFile)).toString();
                // A blank file counts as absent, so a new id is written over it.
                if (text.length() > 0) {
                    fileId = text;
                }
            } catch (Exception e) {
                // only readFile's IOException is ignored; anything else (unchecked) goes on
                if (!(e instanceof IOException)) {
                    throw (RuntimeException) e;
                }
            }
        }
        if (fileId != null) {
            return fileId;
        }
        // An id found in preferences is carried into the file; otherwise a new random UUID is
        // made.
        String deviceId = storedId == null ? UUID.randomUUID().toString() : storedId;
        FileOutputStream stream;
        try {
            stream = new FileOutputStream(idFile);
        } catch (IOException e) {
            return fallbackId;
        }
        try {
            stream.write(deviceId.getBytes(TextCharsets.DEFAULT_CHARSET));
            // Syncs the descriptor so the id reaches storage before it is returned.
            stream.getFD().sync();
        } catch (Throwable e) {
            try {
                kotlin.io.CloseableKt.closeFinally(stream, e);
                // closeFinally closes the stream. An IOException from writing or closing deletes
                // the partial file and returns the fallback, while any other throwable propagates.
                throw e;
            } catch (IOException writeError) {
                idFile.delete();
                return fallbackId;
            }
        }
        try {
            stream.close();
        } catch (IOException e) {
            return fallbackId;
        }
        // The preference is removed only after the file has been written and closed, so a failure
        // leaves it in place for the next attempt.
        if (storedId != null) {
            sharedPreferences.edit().remove("device_id").apply();
        }
        return deviceId;
    }
}

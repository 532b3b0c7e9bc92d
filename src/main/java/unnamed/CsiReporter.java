package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the ad SDK's CSI (client-side instrumentation) reporter, whose collection server is
 * not rebuilt here: SharedUtils.initCsiParams configures it and a TaskRunnable2 (kind 1) drains its
 * queue. Each event becomes its report line (the event's name and its tags as query parameters);
 * with file logging on the line is appended to outputFile, else it is only logged: nothing is sent.
 */
public final class CsiReporter {
    public final BlockingQueue queue = new LinkedBlockingQueue();
    public final LinkedHashMap extras = new LinkedHashMap();
    public final LinkedHashMap params = new LinkedHashMap();
    public final HashMap valueFormats = new HashMap();
    public Context context;
    public String afmaVersion;
    public String label;
    public AtomicBoolean fileLoggingEnabled = new AtomicBoolean(false);
    public File outputFile;

    /** The reporter's params and extras, then the event's own tags (the latter win). */
    public final Map mergeTags(Map extras, Map tags) {
        LinkedHashMap merged = new LinkedHashMap(params);
        if (extras != null) {
            merged.putAll(extras);
        }
        if (tags != null) {
            merged.putAll(tags);
        }
        return merged;
    }

    public final void send(Map tags, CsiEvent event) {
        Uri.Builder line = new Uri.Builder().path(String.valueOf(event.name));
        for (Map.Entry entry : (Iterable<Map.Entry>) tags.entrySet()) {
            line.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        for (Map.Entry entry : (Iterable<Map.Entry>) event.values.entrySet()) {
            line.appendQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        String report = line.build().toString();
        File file = outputFile;
        if (fileLoggingEnabled.get() && file != null) {
            try (FileOutputStream out = new FileOutputStream(file, true)) {
                out.write((report + "\n").getBytes("UTF-8"));
            } catch (IOException e) {
                AdsLogBase.warn("CsiReporter: cannot write to file: sdk_csi_data.txt.", e);
            }
            return;
        }
        AdsLogBase.debug("CSI (no ad service to send to): " + report);
    }
}

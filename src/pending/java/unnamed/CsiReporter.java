package unnamed;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Ads timing (CSI) reporter, a stand-in state holder: SharedUtils.initCsiParams fills it,
 * TaskRunnable2 takes its queued entries. Reports go to outputFile only when file logging is on;
 * there is no reporting server here.
 */
public class CsiReporter {
    public Context context;
    public String afmaVersion;
    public String label;
    public AtomicBoolean fileLoggingEnabled = new AtomicBoolean(false);
    public File outputFile;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final HashMap<String, CsiValueFormat> valueFormats = new HashMap<>();
    public final LinkedHashMap<String, String> extras = new LinkedHashMap<>();
    public final BlockingQueue<Object> queue = new LinkedBlockingQueue<>();
}

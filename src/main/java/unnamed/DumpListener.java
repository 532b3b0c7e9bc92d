package unnamed;

import java.io.File;

/**
 * Hears about the heap dumps the tracer writes (TaskRunner3 1 adds one to TaskRunner3.Dumps): a
 * written dump is noted in the log; the next start processes it.
 */
public final class DumpListener {
    public final void onDump(File dumpFile) {
        android.util.Log.i("Tracer", "heap dump written: " + dumpFile);
    }
}

/*
 * Walks the file steps for a heap dump in the tracer folder. It resolves the folder under the
 * cache directory, creates it, deletes a meta file and renames the dump to its final name. The
 * effect of each step is checked on disk.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TracerUtilsTest {

    /** A dump is moved into the created tracer folder of the main process and its meta file removed. */
    @Test
    public void dumpMovesIntoTracerFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = Utils.getTracerDir(context);
        assertEquals(new File(context.getCacheDir(), "tracer"), dir);
        // ensureDirectory creates the folder, which the next line confirms.
        Utils.ensureDirectory(dir);
        assertTrue(dir.isDirectory());

        File dump = new File(dir, "dump.hprof");
        File meta = new File(dir, "dump-meta.json");
        new FileOutputStream(dump).close();
        new FileOutputStream(meta).close();
        Utils.deleteOrThrow(meta);
        // The second call hits a file that is already gone and must not throw for the test to go
        // on.
        Utils.deleteOrThrow(meta);
        File heap = new File(dir, "HEAP_DUMP_1.bin");
        // renameOrThrow moves the dump to its new name in the same folder; both files' existence
        // is checked below.
        Utils.renameOrThrow(dump, heap);
        assertFalse(meta.exists());
        assertFalse(dump.exists());
        assertTrue(heap.exists());
    }
}

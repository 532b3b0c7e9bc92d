package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Finding an archive to restore: the archives found on the device's storage (MultiTask kind 5, the
 * files with ExtensionTable.get(1)'s extension) or the one the user picks in the system's file
 * picker (DispatchTask4 kind 16, request 1014), and the bytes read from the chosen one
 * (ConfigTask2 kind 0).
 */
public final class MediaScanResult {
    /** The request code under which the picked file comes back (DispatchTask4 kind 16). */
    public static final int REQUEST_PICK = 1014;

    public final Activity activity;
    /** The archives the storage scan found; empty before it ends. */
    public List<ArchiveTriple> archives = new ArrayList<>();
    /** The bytes of the chosen archive (readFrom), or null before one is read. */
    public byte[] data;

    public MediaScanResult(Activity activity) {
        this.activity = activity;
    }

    /** Reads the chosen archive whole. */
    public void readFrom(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        this.data = out.toByteArray();
    }

    /** Opens the system's file picker for the archive; the result comes back under REQUEST_PICK. */
    public static final class Callback implements Runnable {
        public final MediaScanResult result;

        public Callback(MediaScanResult result) {
            this.result = result;
        }

        @Override
        public final void run() {
            Activity activity = result.activity;
            if (activity == null || activity.isFinishing()) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
            try {
                activity.startActivityForResult(intent, REQUEST_PICK);
            } catch (ActivityNotFoundException e) {
                TaskUtils.logError(e, null);
            }
        }
    }

    /** Hands the archives the storage scan found to the waiting holder, on the main thread. */
    public static final class PostResultTask implements Runnable {
        public final ResultHolder holder;
        public final MediaScanResult result;
        public final List<ArchiveTriple> found;

        public PostResultTask(ResultHolder holder, MediaScanResult result, List found) {
            this.holder = holder;
            this.result = result;
            this.found = found;
        }

        @Override
        public final void run() {
            result.archives = found;
            holder.value = found;
            holder.release();
        }
    }
}

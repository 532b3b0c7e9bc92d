package unnamed;

import android.net.Uri;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

/**
 * Reads the settings file that the user picked (request 1013) and restores it like a backup
 * link: the text goes through the backup restore with its password prompt and messages.
 */
public final class ResultUriTask implements Action {
    public final BaseActivity activity;
    /** The task's kind among the activity's result tasks (3: the settings import). */
    public final int kind;
    public final Uri uri;

    public ResultUriTask(BaseActivity activity, int kind, Uri uri) {
        this.activity = activity;
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public final Object invoke() {
        BaseActivity activity = this.activity;
        String data = null;
        try {
            InputStream stream = this.uri != null ? activity.getContentResolver().openInputStream(this.uri) : null;
            if (stream != null) {
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    Closeables.copy(stream, out);
                    data = new String(out.toByteArray(), StandardCharsets.UTF_8).trim();
                } finally {
                    stream.close();
                }
            }
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
        if (data == null || data.length() == 0) {
            TaskUtils.mainHandler.getValue().post(new BaseActivity.ErrorRunnable(new WeakReference<>(activity), activity));
            return UnitObject.instance;
        }
        ActivityBackupMenu menu = new ActivityBackupMenu(activity, null, null, 0x1c);
        ActivityBackupMenu.startTask(menu, new ConfigFlags(0), activity, data, null);
        return UnitObject.instance;
    }
}

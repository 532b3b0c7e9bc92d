/*
 * Shows a long toast with a fixed message string taken from StringTable32, and logs any exception
 * so that it does not escape run.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ShowToastTask implements Runnable {
    public final Context context;

    public ShowToastTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        try {
            Toast.makeText(context, StringTable32.decodeString(4), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            TaskUtils.logError(e, null);
        }
    }
}

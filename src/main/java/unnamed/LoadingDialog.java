package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * A dialog showing text while work runs (ActionRunnable3 kind 2): the work runs off the main
 * thread, then the dialog closes and the follow-up (when there is one) runs on the main thread.
 */
public final class LoadingDialog {
    private LoadingDialog() {
    }

    public static void show(Activity activity, String text, boolean cancelable, Runnable then, Runnable work) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(text).setCancelable(cancelable).create();
        dialog.show();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                work.run();
            } finally {
                main.post(() -> {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (then != null) {
                        then.run();
                    }
                });
            }
        }).start();
    }
}

package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Holds a value that work in the background hands over. Made for an activity, it also shows a
 * progress indicator over that activity while the work runs (after a short delay, so quick work
 * shows none); release, dismiss, complete and clear end it.
 */
public class ResultHolder<T> {
    private static final long SHOW_DELAY_MS = 300L;

    public T value;
    public final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View progress;
    private boolean released;
    private final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
    private final Runnable show = new Runnable() {
        @Override
        public void run() {
            showProgress();
        }
    };

    public ResultHolder() {
        this.activity = null;
    }

    public ResultHolder(Activity activity) {
        this(activity, SHOW_DELAY_MS);
    }

    /** As ResultHolder(activity), with the progress indicator showing after showDelayMs. */
    public ResultHolder(Activity activity, long showDelayMs) {
        this.activity = activity;
        if (activity != null) {
            this.handler.postDelayed(this.show, showDelayMs);
        }
    }

    private void showProgress() {
        Activity activity = this.activity;
        if (this.released || activity == null || activity.isFinishing()) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        if (!(content instanceof ViewGroup)) {
            return;
        }
        ProgressBar bar = new ProgressBar(activity);
        bar.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ((ViewGroup) content).addView(bar);
        this.progress = bar;
    }

    /** Ends the progress indicator; it can be called from any thread, and more than once. */
    public final void release() {
        this.released = true;
        this.done.countDown();
        this.handler.removeCallbacks(this.show);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                View bar = progress;
                progress = null;
                if (bar != null && bar.getParent() instanceof ViewGroup) {
                    ((ViewGroup) bar.getParent()).removeView(bar);
                }
            }
        });
    }

    /** Blocks the calling thread until the work has ended (release or one of its names). */
    public final void await() throws InterruptedException {
        this.done.await();
    }

    public final void dismiss() {
        release();
    }

    public final void complete() {
        release();
    }

    public final void clear() {
        release();
    }

    /** MediaStoreImporter's name: the scan is over, on success or failure (release). */
    public final void finish() {
        release();
    }

    /** OpenInputTask's name: the work's result is in, so the progress indicator ends (release). */
    public final void awaitResult() {
        release();
    }
}

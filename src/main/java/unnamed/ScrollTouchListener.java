package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The VOD library's tab strip under a finger: while it is touched, the pending scroll back to the
 * selected tab (layoutRunnable) is dropped; once let go, it is posted again, after the same 2.5 s
 * the library waits for its first load (LoadTimeoutRunnable). The touch still scrolls the strip.
 */
public final class ScrollTouchListener implements View.OnTouchListener {
    public final VodLibraryFragment fragment;

    public ScrollTouchListener(VodLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        view.removeCallbacks(this.fragment.layoutRunnable);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            view.postDelayed(this.fragment.layoutRunnable, 2500L);
        }
        return false;
    }
}

package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * The jump that a digit key of the main screen posts: with the page's view still attached and no
 * later digit since (the page's buffer still holds these digits), the page jumps to the station
 * of that number in the list of the station that played.
 */
public final class DigitJumpTask implements Runnable {
    public final WeakReference<View> viewRef;
    public final PlaybackFragment page;
    public final String digits;
    public final Channel from;

    public DigitJumpTask(WeakReference<View> viewRef, PlaybackFragment page, String digits, Channel from) {
        this.viewRef = viewRef;
        this.page = page;
        this.digits = digits;
        this.from = from;
    }

    @Override
    public final void run() {
        View view = this.viewRef.get();
        if (view == null || !view.isAttachedToWindow() || !this.digits.equals(this.page.numberBuffer)) {
            return;
        }
        this.page.jumpToNumber(this.digits, this.from);
    }
}

/*
 * Runs one of two MainController actions, chosen by kind. Kind 0 keeps the screen on, logs the
 * menu event and opens a section with no arguments. Any other kind takes a list and posts a
 * ResumeRunnable to the main-thread handler after 100 ms, with the player held only weakly.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.MainController;

public final class HostActionHandler implements Function1 {
    public final int kind;
    public final MainController host;

    public HostActionHandler(MainController host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                // The cast fails fast if the argument is not an Activity; the activity itself is
                // not used.
                Activity activity = (Activity) obj;
                this.host.keepScreenOn();
                AnalyticsTrackers.logEvent("menu", "tv_guide");
                this.host.openSection(null, null);
                return UnitObject.instance;
            }
            default: {
                List list = (List) obj;
                SynchronizedLazyImpl handler = TaskUtils.mainHandler;
                // The delay is always 100, so the postDelayed branch is the one taken.
                long delay = Integer.valueOf(100).longValue();
                Player player = this.host.getPlayer();
                // A weak reference keeps the pending runnable from keeping the player alive if it
                // is released before the 100 ms pass.
                WeakReference weakReference = new WeakReference<>(player);
                ResumeRunnable menuRunnable = new ResumeRunnable(weakReference, this.host, list);
                if (delay <= 0L) {
                    ((Handler) TaskUtils.mainHandler.getValue()).post(menuRunnable);
                } else {
                    ((Handler) TaskUtils.mainHandler.getValue()).postDelayed(menuRunnable, delay);
                }
                return UnitObject.instance;
            }
        }
    }
}

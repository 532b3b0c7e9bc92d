package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.List;

/** Shows the related cards in the popup on the main thread, if its activity lives and the request is still its latest. */
public final class PopupShowTask implements Runnable {
    public final WeakReference<Activity> activity;
    public final int token;
    public final PopupHost host;
    public final List<Card> cards;

    public PopupShowTask(WeakReference<Activity> activity, int token, PopupHost host, List<Card> cards) {
        this.activity = activity;
        this.token = token;
        this.host = host;
        this.cards = cards;
    }

    @Override
    public void run() {
        Activity a = activity != null ? activity.get() : null;
        if ((activity != null && (a == null || a.isFinishing())) || token != host.generation) {
            return;
        }
        host.show(cards);
    }
}

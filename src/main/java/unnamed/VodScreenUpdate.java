package unnamed;

import java.lang.ref.WeakReference;

/**
 * Posted by DeferredTask3 once the VOD root's children are sorted: while the screen's list still
 * stands, opens the root's first plain group in place of the root (as VodScreen.AutoOpenTask does),
 * else the root itself, with focus on the given item, then tells the callback which group it opened.
 */
public final class VodScreenUpdate implements Runnable {
    public final WeakReference reference;
    public final VodScreen screen;
    public final VodItem first;
    public final VodItem root;
    public final VodItem focus;
    public final VodCallback callback;

    public VodScreenUpdate(WeakReference reference, VodScreen screen, VodItem first, VodItem root, VodItem focus, VodCallback callback) {
        this.reference = reference;
        this.screen = screen;
        this.first = first;
        this.root = root;
        this.focus = focus;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.reference.get() == null || !this.screen.hasHost()) {
            return;
        }
        VodItem group = this.first != null ? this.first : this.root;
        this.screen.openGroup(group, this.focus);
        if (this.callback != null) {
            this.callback.invoke(group);
        }
    }
}

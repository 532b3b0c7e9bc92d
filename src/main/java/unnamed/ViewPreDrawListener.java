/*
 * Pre-draw listener that returns whatever the static method a of k5 returns for the stored owner.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.applovin.impl.k5;

public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final k5 owner;

    public ViewPreDrawListener(k5 adViewOwner) {
        this.owner = adViewOwner;
    }

    @Override
    public final boolean onPreDraw() {
        // On Android, returning true lets the pending draw proceed and false cancels it.
        return k5.a(this.owner);
    }
}

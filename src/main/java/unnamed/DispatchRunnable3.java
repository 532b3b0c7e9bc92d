package unnamed;

import android.app.Activity;

/**
 * Defers one of two static calls until run, choosing it by kind. The constructor takes target,
 * arg1 and arg2 first and the kind last. Kind 0 casts the three objects to a1, w0 and Activity for
 * a1.b.
 */
public final class DispatchRunnable3 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    public DispatchRunnable3(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        switch (i) {
            case 0:
                com.applovin.impl.a1.b((com.applovin.impl.a1) target, (com.applovin.impl.w0) arg1, (Activity) arg2);
                return;
            // Every kind other than 0 lands here, and the objects are cast to y1, b and x4 for
            // y1.a.
            default:
                com.applovin.impl.y1.a((com.applovin.impl.y1) target, (com.applovin.impl.b) arg1, (com.applovin.impl.x4) arg2);
                return;
        }
    }
}

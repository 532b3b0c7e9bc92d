/*
 * Forwards each touch event to the static com.applovin.impl.f1.g along with the owner and
 * container given at construction; the boolean it returns tells Android whether the touch was
 * consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public final class AdTouchListener implements View.OnTouchListener {
    public final com.applovin.impl.f1 owner;
    public final FrameLayout container;

    public AdTouchListener(com.applovin.impl.f1 owner, FrameLayout frameLayout) {
        this.owner = owner;
        this.container = frameLayout;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return com.applovin.impl.f1.g(this.owner, this.container, view, motionEvent);
    }
}

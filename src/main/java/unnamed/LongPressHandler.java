package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Long-click listeners, one per kind. Kind 1 is the centre view of SpeedOverlay: a long press of
 * OK opens the overlay's settings menu (showFlyout), as its hint (hint_long_ok_menu) tells.
 */
public final class LongPressHandler implements View.OnLongClickListener {
    public final Object target;
    public final int kind;
    public final Object payload;

    public LongPressHandler(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            case 1:
                ((SpeedOverlay) this.target).showFlyout((Activity) this.payload);
                return true;
            default:
                throw new IllegalStateException("LongPressHandler has no kind " + this.kind);
        }
    }
}

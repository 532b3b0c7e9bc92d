package unnamed;

import android.view.View;

/**
 * Click listeners, one per kind. Kind 2 is SpeedOverlay's "– txRate ↓" button: it lowers the
 * value by txRate, as ClickDispatcher2's kind 1 lowers it by rxRate for the "– rxRate ←" button.
 */
public final class TapHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TapHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                SpeedOverlay speedOverlay = (SpeedOverlay) this.target;
                speedOverlay.latencyMs -= speedOverlay.txRate;
                speedOverlay.updateLatencyText();
                return;
            default:
                throw new IllegalStateException("TapHandler has no kind " + this.kind);
        }
    }
}

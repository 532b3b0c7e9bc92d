package unnamed;

import android.view.View;

/** The guide's "now" button (kind 0) brings the time window back to the current half hour. */
public final class NowClickListener implements View.OnClickListener {
    public final int kind;
    public final GuideDialog dialog;

    public NowClickListener(int kind, GuideDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.jumpToNow();
    }
}

package unnamed;

import android.view.View;

/**
 * The guide's mode button (kind 0, large screens only) leaves the full-screen guide for the
 * player it was opened over: it closes the dialog. Only the shape is given by GuideDialog.
 */
public final class ModeClickListener implements View.OnClickListener {
    public final int kind;
    public final GuideDialog dialog;

    public ModeClickListener(int kind, GuideDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismissDialog();
    }
}

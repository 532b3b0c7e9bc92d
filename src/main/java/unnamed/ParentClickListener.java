package unnamed;

import android.view.View;

/**
 * A tap outside a loading dialog's body, on its parent (kind 0, ContentLoader): closes the dialog.
 */
public final class ParentClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseDialog owner;

    public ParentClickListener(int kind, BaseDialog owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dismissDialog();
    }
}

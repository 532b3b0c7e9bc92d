/*
 * One click listener that chooses its action from kind and casts payload to the type that kind
 * expects. A payload of the wrong type fails with ClassCastException on the click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class ClickDispatcher5 implements View.OnClickListener {
    public final int kind;
    public final Object payload;

    public ClickDispatcher5(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
            	((ProgrammeDetailDialog.ButtonItem)this.payload).onClick.invoke();
                return;
            case 1:
            	((NowPlayingCard)this.payload).listener.invoke();
                return;
            // Steps the dialog back one position and redraws its columns. For example, index 3
            // becomes 2. At index 0 nothing changes and nothing is redrawn.
            case 2:
                {
                    final RepositionDialog dialog = (RepositionDialog)this.payload;
                    int i = dialog.currentIndex;
                    if (i > 0) {
                        dialog.currentIndex = i - 1;
                        dialog.refreshColumns();
                    }
                    return;
                }
            case 3:
                {
                    final BaseDialog holder = (BaseDialog)this.payload;
                    final Dialog dialog = holder.dialog;
                    (dialog == null ? null : dialog).dismiss();
                    return;
                }
            // Any kind other than 0 to 3 lands here, so its payload must be a RecyclerOwner.
            default:
                ((RecyclerOwner)this.payload)
        			.refresh();
        }
    }
}

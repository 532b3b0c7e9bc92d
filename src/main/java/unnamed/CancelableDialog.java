/*
 * Abstract popup base that listens for dialog cancels, builds its parent with null, and leaves
 * per-position item binding to subclasses.
 */
package unnamed;

import android.content.DialogInterface;

public abstract class CancelableDialog extends PopupBase implements DialogInterface.OnCancelListener {

    protected CancelableDialog() {
        super(null);
    }

    abstract public void bindItem(BindingHolder holder, int position);
}

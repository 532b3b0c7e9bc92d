/*
 * Forwards a dialog's cancel event to its DialogOwner by calling onCancelled; the dialog argument
 * itself is not used.
 */
package unnamed;

import android.content.DialogInterface;

/** Implementation of {@link android.content.DialogInterface.OnCancelListener}. */
public final class CancelDismissListener implements DialogInterface.OnCancelListener {

  public final DialogOwner owner;

  public CancelDismissListener(DialogOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    owner.onCancelled();
  }
}

package unnamed;

import android.app.Activity;

/**
 * The menu of source (provider) types to add, opened from outside the providers dialog
 * (DispatchLambda2 kind 0); a pick adds the provider as the dialog's add button does
 * (CastDialogHelper.showCastDialog, which takes the same optional message).
 */
public final class SourceDialog {
    public final void show(Activity activity, String message) {
        new CastDialogHelper(activity).showCastDialog(activity, message);
    }
}

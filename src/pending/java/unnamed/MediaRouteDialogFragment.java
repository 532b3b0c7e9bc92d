/*
 * Dialog fragment that builds a media route dialog and keeps it in the dialog field, where the
 * stop and configuration hooks can reach it. useDynamicDialog picks which class onCreateDialog
 * builds. onStop and onConfigurationChanged cast by the same flag, so the flag and the stored
 * dialog's type must agree.
 */
package unnamed;

import android.app.Dialog;
import android.content.res.Configuration;

public class MediaRouteDialogFragment extends DialogFragmentBase {
    public ThemeDialog dialog;
    public RouteSelector routeSelector;
    public final boolean useDynamicDialog = false;

    public MediaRouteDialogFragment() {
        // Cancelable is set on the field and on any dialog that already exists.
        this.cancelable = true;
        Dialog dialog2 = this.fragmentDialog;
        if (dialog2 != null) {
            dialog2.setCancelable(true);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ThemeDialog themeDialog = this.dialog;
        // Nothing happens if no dialog has been created yet.
        if (themeDialog != null && !this.useDynamicDialog) {
            ((androidx.mediarouter.app.b) themeDialog).i(false);
        }
    }

    @Override
    public final Dialog onCreateDialog() {
        if (this.useDynamicDialog) {
            DynamicMediaRouteDialog dynamicMediaRouteDialog = new DynamicMediaRouteDialog(requireHostContext());
            this.dialog = dynamicMediaRouteDialog;
            dynamicMediaRouteDialog.setRouteSelector(this.routeSelector);
        } else {
            this.dialog = new androidx.mediarouter.app.b(requireHostContext());
        }
        return this.dialog;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.superCalled = true;
        ThemeDialog themeDialog = this.dialog;
        if (themeDialog != null) {
            if (this.useDynamicDialog) {
                ((DynamicMediaRouteDialog) themeDialog).refresh();
            } else {
                ((androidx.mediarouter.app.b) themeDialog).q();
            }
        }
    }
}

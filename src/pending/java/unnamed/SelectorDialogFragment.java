/*
 * DialogFragment that shows a Selector in either a large or a normal selector dialog. buildDialog
 * creates the dialog, stores it, loads the selector, and hands it over. onConfigurationChanged
 * then resizes that stored dialog's window for the current configuration.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import appnovatica.stbp.R;

public class SelectorDialogFragment extends DialogFragmentBase {
    public BaseDialog dialog;

    public Selector selector;

    public final boolean useLargeDialog;

    /**
     * Marks the fragment cancelable, and also applies this to a dialog that is already shown.
     */
    public SelectorDialogFragment() {
        this.useLargeDialog = false;
        this.cancelable = true;
        Dialog dialog = this.shownDialog;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
    }

    /**
     * The selector loads once, from the "selector" bundle in the arguments. Later calls keep the
     * first value. Selector.EMPTY is used when there are no arguments or fromBundle returns null.
     */
    public final void initSelector() {
        if (this.selector == null) {
            Bundle extras = this.arguments;
            if (extras != null) {
                this.selector = Selector.fromBundle(extras.getBundle("selector"));
            }
            if (this.selector == null) {
                this.selector = Selector.EMPTY;
            }
        }
    }

    @Override
    public final Dialog buildDialog() {
        if (this.useLargeDialog) {
            LargeSelectorDialog largeSelectorDialog = new LargeSelectorDialog(getRequiredContext());
            this.dialog = largeSelectorDialog;
            initSelector();
            largeSelectorDialog.setSelector(this.selector);
        } else {
            SelectorDialog selectorDialog = new SelectorDialog(getRequiredContext());
            this.dialog = selectorDialog;
            initSelector();
            selectorDialog.setSelector(this.selector);
        }
        return this.dialog;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.superCalled = true;
        BaseDialog current = this.dialog;
        // Before buildDialog has run there is no dialog, so there is nothing to resize.
        if (current == null) {
            return;
        }
        // These are the Android layout values MATCH_PARENT (-1) and WRAP_CONTENT (-2) passed to
        // Window.setLayout. On a tablet the large dialog gets the dialog width and wraps its
        // height; elsewhere it fills both directions.
        int i = -1;
        int i2 = -2;
        if (this.useLargeDialog) {
            LargeSelectorDialog largeSelectorDialog = (LargeSelectorDialog) current;
            Context context = largeSelectorDialog.dialogContext;
            if (context.getResources().getBoolean(R.bool.is_tablet)) {
                i = Dimensions.dialogWidth(context);
            }
            if (!context.getResources().getBoolean(R.bool.is_tablet)) {
                i2 = -1;
            }
            largeSelectorDialog.getWindow().setLayout(i, i2);
            return;
        }
        SelectorDialog selectorDialog = (SelectorDialog) current;
        // The normal dialog always uses the dialog width and wraps its height.
        selectorDialog.getWindow().setLayout(Dimensions.dialogWidth(selectorDialog.getContext()), -2);
    }
}

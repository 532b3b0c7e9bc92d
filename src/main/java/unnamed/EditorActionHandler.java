/*
 * Handles editor actions for a TextInputDialog: any IME action other than unspecified hides the
 * keyboard through the owner, moves focus to the owner's clear button, and returns true to mark
 * the action handled.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public final TextInputDialog owner;
    public final Activity activity;

    public EditorActionHandler(TextInputDialog owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Masking keeps only the action bits and drops IME option flags; unspecified returns
        // false, leaving the event to default handling.
        int actionMask = actionId & EditorInfo.IME_MASK_ACTION;
        if (actionMask == EditorInfo.IME_ACTION_UNSPECIFIED) return false;
        this.owner.hideKeyboard(this.activity);
        View clearButton = this.owner.clearButton;
        clearButton.requestFocus();
        return true;
    }
}

package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

/**
 * The paste action of a text input dialog (kind 2): the text taken from the clipboard when the
 * dialog was built replaces the input, with the cursor at its end.
 */
public final class ClipboardTextAction implements View.OnClickListener {
    public final TextInputDialog dialog;
    public final Holder<String> clipboardText;
    public final Activity activity;
    public final int kind;

    public ClipboardTextAction(TextInputDialog dialog, Holder<String> clipboardText, Activity activity, int kind) {
        this.dialog = dialog;
        this.clipboardText = clipboardText;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String text = this.clipboardText.value;
        if (text == null) {
            return;
        }
        EditText input = this.dialog.inputField;
        input.setText(text);
        input.setSelection(input.getText().length());
    }
}

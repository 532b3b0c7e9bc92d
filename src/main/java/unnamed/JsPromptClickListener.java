/*
 * Answers a JavaScript prompt from a dialog button: on any click, whatever the button index, it
 * confirms the stored JsPromptResult with the EditText's current text, so the page receives what
 * the user typed.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

public final class JsPromptClickListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;
    public final EditText input;

    public JsPromptClickListener(JsPromptResult jsPromptResult, EditText editText) {
        this.result = jsPromptResult;
        this.input = editText;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        String text = this.input.getText().toString();
        this.result.confirm(text);
    }
}

package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import java.util.List;

/**
 * The voice button of TextInputDialog (shown only while NetworkUtils.isEnabled(), the speech
 * recognizer's availability): a click opens the voice search dialog and its best match becomes
 * the input field's text, with the cursor at its end.
 */
public final class ShareClickHandler implements View.OnClickListener {
    public final Activity activity;
    public final int kind;
    public final TextInputDialog dialog;

    public ShareClickHandler(Activity activity, int kind, TextInputDialog dialog) {
        this.activity = activity;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        new VoiceSearchController(this.activity, (List<String> results) -> {
            String best = results == null || results.isEmpty() ? null : results.get(0);
            EditText input = this.dialog.inputField;
            if (best != null && input != null) {
                input.setText(best);
                input.setSelection(input.getText().length());
            }
            return UnitObject.instance;
        });
    }
}

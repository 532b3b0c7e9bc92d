package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

/**
 * The history button of a text input dialog (shown once its suggestions are loaded, SwitchAction
 * kind 16): lists the texts entered before, and the one picked replaces the input.
 */
public final class PasteClickHandler implements View.OnClickListener {
    public final TextInputDialog dialog;
    public final Activity activity;

    public PasteClickHandler(TextInputDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        OptionSheet sheet = new OptionSheet();
        for (String suggestion : this.dialog.suggestions) {
            OptionSheet.addOption$default(sheet, suggestion, null, null, false, false, null, null, null, null, null, null,
                    false, null, null, false, null, null, null, () -> {
                        EditText input = this.dialog.inputField;
                        input.setText(suggestion);
                        input.setSelection(input.getText().length());
                        return UnitObject.instance;
                    }, 524286);
        }
        sheet.show(this.activity);
    }
}

package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Typing on a keyboard in a SearchDialogPanel: a printable character is appended to the query
 * (as a tap on the letter grid does) and the delete key drops the last one (as the clear button
 * does). Other keys go on to the dialog.
 */
public final class SearchKeyListener implements DialogInterface.OnKeyListener {
    public final SearchDialogPanel<?> panel;

    public SearchKeyListener(SearchDialogPanel<?> panel) {
        this.panel = panel;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        TextView input = this.panel.searchInput;
        if (input == null) {
            return false;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                CharSequence text = input.getText();
                if (text.length() > 0) {
                    input.setText(text.subSequence(0, text.length() - 1));
                    this.panel.updateResults(false);
                }
            }
            return true;
        }
        int ch = event.getUnicodeChar();
        if (ch == 0 || Character.isISOControl(ch)) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            input.setText(input.getText().toString() + (char) ch);
            this.panel.updateResults(true);
        }
        return true;
    }
}

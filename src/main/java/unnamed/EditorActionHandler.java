package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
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
        int actionMask = actionId & 255;
        if (actionMask == 0) return false;
        this.owner.hideKeyboard(this.activity);
        View clearButton = this.owner.clearButton;
        clearButton.requestFocus();
        return true;
    }
}

package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appnovatica.stbp.R;

/**
 * A message with one confirm button. The button closes the dialog and then runs the optional
 * action (ChoiceProvider passes the unlock step; StudioActivity's notice has none).
 */
public final class PromptDialog extends BaseDialog {
    public final String message;
    public final Action<UnitObject> onConfirm;

    public PromptDialog(String message) {
        this(message, null);
    }

    public PromptDialog(String message, Action<UnitObject> onConfirm) {
        // its own dialog id (no other dialog uses 28): one prompt at a time
        super(28);
        this.message = message;
        this.onConfirm = onConfirm;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_prompt;
    }

    @Override
    public final boolean fillsScreen() {
        return false;
    }

    @Override
    public final void show(Activity activity) {
        super.show(activity);
        ((TextView) this.dialog.findViewById(R.id.prompt_text)).setText(this.message);
        Button button = (Button) this.dialog.findViewById(R.id.prompt_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
                Action<UnitObject> action = onConfirm;
                if (action != null) {
                    action.invoke();
                }
            }
        });
        this.dialog.show();
        button.requestFocus();
    }
}

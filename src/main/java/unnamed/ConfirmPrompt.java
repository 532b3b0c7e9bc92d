package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A message with an optional action button (LambdaTask2: "marked as watched", with the action that
 * takes it back). Read from its callers' shape only: the text as the message, the action under
 * actionLabel (or the system's OK) when withAction is set, and a dismiss otherwise.
 */
public final class ConfirmPrompt {
    private ConfirmPrompt() {
    }

    public static void show(Activity activity, CharSequence text, boolean withAction, CharSequence actionLabel,
            Action<?> action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(text);
        if (withAction && action != null) {
            if (actionLabel != null) {
                builder.setPositiveButton(actionLabel, (dialog, which) -> action.invoke());
            } else {
                builder.setPositiveButton(android.R.string.ok, (dialog, which) -> action.invoke());
            }
            builder.setNegativeButton(android.R.string.cancel, null);
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        builder.show();
    }
}

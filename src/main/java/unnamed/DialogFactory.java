package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

/** Builds plain dialogs. */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static final class Builder {
        /** Kotlin's defaults mask of the dialog's optional parts; every part here is optional. */
        public final int defaults;

        public Builder(int defaults) {
            this.defaults = defaults;
        }

        public void show(Activity activity) {
            new AlertDialog.Builder(activity).setPositiveButton(android.R.string.ok, null).show();
        }
    }
}

package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * The "enter manually" option of a sheet: opens a text input titled like the sheet, filled with
 * the value entered last time (if any). The entered text goes to onValueEntered; action is handed
 * to the dialog as its first callback, as the other input dialogs do with their refresh action.
 */
public final class ManualEntryAction implements Action<UnitObject> {
    public final String title;
    public final String initial;
    public final Activity activity;
    public final Action<UnitObject> action;
    public final Function1<? super String, UnitObject> onValueEntered;

    public ManualEntryAction(String title, String initial, Activity activity, Action<UnitObject> action,
            Function1<? super String, UnitObject> onValueEntered) {
        this.title = title;
        this.initial = initial;
        this.activity = activity;
        this.action = action;
        this.onValueEntered = onValueEntered;
    }

    @Override
    public final UnitObject invoke() {
        TextInputDialog dialog = new TextInputDialog(title, false, null, null, 14);
        if (initial != null) {
            TextInputDialog.setInputTextDefaults(dialog, initial, 0);
        }
        UnaryFunction<String, UnitObject> onText = text -> {
            if (onValueEntered != null) {
                onValueEntered.invoke(text);
            }
            return UnitObject.instance;
        };
        dialog.buildDialog(activity, action, onText);
        return UnitObject.instance;
    }
}

package unnamed;

import android.app.Activity;

/**
 * Runs next behind the restricted code (ChoiceProvider: kind 12, the unlock that a changed code
 * requires): asks for the code every time, keeps the kind open once it is right, then hands on.
 * A wrong code runs nothing.
 */
public final class UnlockAction implements Action<UnitObject> {
    public final Activity activity;
    public final int kind;
    public final Action<UnitObject> next;

    public UnlockAction(Activity activity, int kind, Action<UnitObject> next) {
        this.activity = activity;
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final UnitObject invoke() {
        DialogHelper.prompt(this.activity, DialogHelper.RESTRICTED, true, this.next);
        return UnitObject.instance;
    }
}

package unnamed;

import android.view.View;

/**
 * A dialog button's click, chosen by kind: 0 runs a programme card button's action, 1 runs the
 * action a loader gave its button, 3 closes the PIN dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ProgrammeDetailDialog.ButtonItem) target).onClick.invoke();
                return;
            case 1:
                ((Action) target).invoke();
                return;
            case 3:
                ((PinInputDialog) target).dismissDialog();
                return;
            default:
                throw new IllegalStateException("ButtonClickListener: unknown kind " + kind);
        }
    }
}

/*
 * Click listener that hands each click to the stored Action by calling its invoke method; the
 * number given at construction only picks a switch branch, and both branches call invoke.
 */
package unnamed;

import android.view.View;

public final class ClickAction3 implements View.OnClickListener {
    public final int $action;
    public final Action action;

    public ClickAction3(Action action, int i) {
        this.$action = i;
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.$action;
        Action action = this.action;
        switch (i) {
            case 0:
                action.invoke();
                break;
            default:
                action.invoke();
                break;
        }
    }
}

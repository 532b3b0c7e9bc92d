package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.MainActivity2;

/** The cancel button of the VOD player's "next item" prompt: closes the prompt and runs its action. */
public final class CancelHandler implements View.OnClickListener {
    public final Action<UnitObject> action;
    public final int kind;
    public final MainActivity2 controller;

    public CancelHandler(Action<UnitObject> action, int kind, MainActivity2 controller) {
        this.action = action;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        MainActivity2 c = this.controller;
        c.dismissAction = null;
        c.playAction = null;
        c.setPanelState(MainActivity2.PanelState.Hidden);
        this.action.invoke();
    }
}

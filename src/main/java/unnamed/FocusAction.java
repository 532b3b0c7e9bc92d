package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Called when an item that a details card opened has loaded: kind 18 (DispatchingLambda 21, the
 * card's show root) refreshes the card while it is still showing.
 */
public final class FocusAction implements Function1 {
    public final int kind;
    public final PlayerFocusHost host;

    public FocusAction(int kind, PlayerFocusHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public Object invoke(Object loaded) {
        if (host.dialog != null && host.dialog.isShowing()) {
            host.refresh();
        }
        return UnitObject.instance;
    }
}

package studio.daldefen.ottnavigator;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.functions.Function1;

import unnamed.InputEvent2;

/**
 * Forwards its one argument to processAction on the bound receiver, which must be a VodPlayer.
 */
public final class DelegatingInvoker extends FunctionReference implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        InputEvent2 event = (InputEvent2) obj;
        VodPlayer player = (VodPlayer) this.receiver;
        return player.processAction(event);
    }

    public DelegatingInvoker(int i, Object receiver, Class owner, String str, String str2, int i2) {
        super(i, receiver, owner, str, str2, i2);
    }
}

/*
 * Adapts a three-argument callback into key handling: it casts the arguments to a view, an Integer
 * key code and a KeyEvent. It then forwards the code and event, with its stored router, controller
 * and activity, to CastDialogHelper.handleKey and returns that result.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

public final class KeyEventForwarder implements TripleHandler {

    public final FlagHolder router;
    public final CastDialogHelper controller;
    public final Activity activity;

    public KeyEventForwarder(FlagHolder router, CastDialogHelper controller, Activity activity) {
        this.router = router;
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        View view = (View) obj;
        int iIntValue = ((Integer) obj2).intValue();
        KeyEvent keyEvent = (KeyEvent) obj3;
        return CastDialogHelper.handleKey(this.router, this.controller, this.activity, iIntValue, keyEvent);
    }
}

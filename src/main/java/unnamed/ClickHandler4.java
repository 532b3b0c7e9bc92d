/*
 * Click listener whose three fields are read according to type. With type 0 it runs a menu item's
 * action: nothing happens once the host activity is finishing, otherwise the action runs at once
 * if DialogHelper reports ready, or is handed to a prompt. Any other type opens a cast dialog,
 * with callback as the activity and payload as the string.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

public final class ClickHandler4 implements View.OnClickListener {
    public final int type;
    public final Object subject;
    public final KeyEvent.Callback callback;
    public final Object payload;

    public ClickHandler4(int type, KeyEvent.Callback callback, Object subject, Object payload) {
        this.type = type;
        this.subject = subject;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0:
                LauncherMenuController controller = (LauncherMenuController)this.subject;
                final LauncherMenuController.MenuItemView itemView = (LauncherMenuController.MenuItemView)this.callback;
                final LauncherMenuController.MenuItem2 item = (LauncherMenuController.MenuItem2)this.payload;

                Activity activity = controller.host;
                if (!activity.isFinishing()) {

                    MultiTask2 action = new MultiTask2(itemView, controller, item, 8);

                    // When not ready, the action isn't run here; it is wrapped in dispatcher kind
                    // 11 and passed to the prompt.
                    if (!DialogHelper.isReady()) {

                        DispatchingLambda dispatcher = new DispatchingLambda(11, action);
                        Action resultCallback = dispatcher;

                        DialogHelper.prompt(activity, 2, false, resultCallback);
                    } else {

                        action.invoke();
                    }
                }
                break;
            default:
                ((CastDialogHelper)this.subject).open((Activity)this.callback, (String)this.payload);
        }
    }
}

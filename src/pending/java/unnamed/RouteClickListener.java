package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Click listener that runs the action of one menu item, then calls the optional handler
 * of a second item and rebinds the holder through the adapter. If the handler throws,
 * the error is logged via TaskUtils without crashing the UI.
 */
public final class RouteClickListener implements View.OnClickListener {

    public final ActionMenu dialog;

    public final ActionMenu.Item okButton;

    public final ActionMenu.Item cancelButton;

    public final ActionMenu.ItemAdapter callback;

    public final ActionMenu.ItemHolder handler;

    public RouteClickListener(ActionMenu dialog, ActionMenu.Item item, ActionMenu.Item cancelButton, ActionMenu.ItemAdapter callback, ActionMenu.ItemHolder itemHolder) {
        this.dialog = dialog;
        this.okButton = item;
        this.cancelButton = cancelButton;
        this.callback = callback;
        this.handler = itemHolder;
    }

    @Override
    public void onClick(View v) {
        ActionMenu.ItemAdapter callback = this.callback;
        ActionMenu.ItemHolder handler = this.handler;
        ActionMenu dialog = this.dialog;
        Activity activity = dialog.activity;
        ActionMenu.runItemAction(dialog, activity == null ? null : activity, okButton);
        ActionMenu.Item cancelButton = this.cancelButton;

        Function1<ActionMenu.Item, UnitObject> beforeSelect = cancelButton.beforeSelect;

        if (beforeSelect != null) {
            try {
                beforeSelect.invoke(cancelButton);
                callback.bindHolder(handler, cancelButton);
            } catch (Exception e) {
                LazyValue2 mainHandler = TaskUtils.mainHandler;
                TaskUtils.logError(e, null);
                return;
            }
        }
    }

}

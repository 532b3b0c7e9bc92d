package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.view.View;

/**
 * Click listener that runs the action of one menu item, then calls the optional handler
 * of a second item and rebinds the holder through the adapter. If the handler throws,
 * the error is logged via TaskUtils without crashing the UI.
 */
public final class RouteClickListener implements View.OnClickListener {

    public final OptionSheet dialog;

    public final OptionSheet.Item okButton;

    public final OptionSheet.Item cancelButton;

    public final OptionSheet.ItemAdapter callback;

    public final OptionSheet.ItemHolder handler;

    public RouteClickListener(OptionSheet dialog, OptionSheet.Item item, OptionSheet.Item cancelButton, OptionSheet.ItemAdapter callback, OptionSheet.ItemHolder itemHolder) {
        this.dialog = dialog;
        this.okButton = item;
        this.cancelButton = cancelButton;
        this.callback = callback;
        this.handler = itemHolder;
    }

    @Override
    public void onClick(View v) {
        OptionSheet.ItemAdapter callback = this.callback;
        OptionSheet.ItemHolder handler = this.handler;
        OptionSheet dialog = this.dialog;
        Activity activity = dialog.activity;
        OptionSheet.runItemAction(dialog, activity == null ? null : activity, okButton);
        OptionSheet.Item cancelButton = this.cancelButton;

        Function1<OptionSheet.Item, UnitObject> beforeSelect = (Function1) cancelButton.beforeSelect;

        if (beforeSelect != null) {
            try {
                beforeSelect.invoke(cancelButton);
                callback.bindHolder(handler, cancelButton);
            } catch (Exception e) {
                SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
                TaskUtils.logError(e, null);
                return;
            }
        }
    }

}

/*
 * Runs one of two editor actions chosen by kind: kind 0 rebuilds the editor's menu, and any other
 * kind shows a confirmation that the step cannot be undone, passing two callbacks bound to the
 * same editor. Both paths return the shared unit object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class ThunkAction implements Action {
    public final int kind;
    public final ItemEditor host;

    public ThunkAction(ItemEditor itemEditor, int i) {
        this.kind = i;
        this.host = itemEditor;
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int i = this.kind;
        ItemEditor itemEditor = this.host;
        switch (i) {
            case 0:
                itemEditor.buildMenu();
                return UnitObject.instance;
            default:
                Activity activity = itemEditor.activity;
                Context context = BaseApplication.instance;
                OptionSheet.ConfirmDialogs.showConfirm(activity, context.getString(R.string.action_can_not_undo_continue), null, null, null, new TaskRunner7(itemEditor, 0), new ActionLambda(20, itemEditor), 28);
                return UnitObject.instance;
        }
    }
}

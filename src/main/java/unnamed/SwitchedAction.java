package unnamed;

import studio.daldefen.ottnavigator.BaseApplication;

/**
 * An option of a sheet, chosen by kind. Kind 9 (SwitchedTask kind 4, the multi-select sheet's
 * extra option) asks for a text and shows the selection again with its items filtered by that
 * text (SelectionMenu.buildDialog); an empty answer shows them all. Kind 8 (SwitchedTask kind 3)
 * has no behaviour that the tree shows.
 */
public final class SwitchedAction implements Action<UnitObject> {
    public final Object target;
    public final int kind;
    public final Object argument;

    public SwitchedAction(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public UnitObject invoke() {
        if (kind == 9) {
            MultiSelectDialogBuilder builder = (MultiSelectDialogBuilder) target;
            SelectionMenu menu = (SelectionMenu) argument;
            new TextInputDialog(builder.title, false, null, null, 14).buildDialog(builder.activity, null, text -> {
                menu.buildDialog(AppUtils.trimToNull(text), null);
                return UnitObject.instance;
            });
            return UnitObject.instance;
        }
        throw new UnsupportedOperationException("SwitchedAction kind " + kind);
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Callbacks of option sheets, chosen by kind. Kind 5 is an OptionSheet's dialog being created: the
 * sheet takes its views from the dialog, binds them and puts focus on its list. Kind 16 is the
 * onAction of ItemEditor's category-map sheet: once the sheet closes, the editor's menu is built
 * again from the saved attributes.
 */
public final class SheetCallback implements Action<UnitObject>, Function1<WatchDialog, UnitObject> {
    public final int kind;
    public final Object target;

    public SheetCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public UnitObject invoke(WatchDialog dialog) {
        OptionSheet sheet = (OptionSheet) target;
        sheet.views = sheet.new SheetViews(dialog);
        sheet.bindViews();
        sheet.focusList();
        return UnitObject.instance;
    }

    @Override
    public UnitObject invoke() {
        ((ItemEditor) target).buildMenu();
        return UnitObject.instance;
    }
}

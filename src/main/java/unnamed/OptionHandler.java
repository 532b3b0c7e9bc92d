package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A selection sheet's group row under the arrow keys (OptionSheet hands TRUE for right, FALSE for
 * left): right opens a closed group, left closes an open one; the sheet closes and is built again.
 * Any other arrow is not handled.
 */
public final class OptionHandler implements Function1<Object, Boolean> {
    public final boolean expanded;
    public final OptionSheet dialog;
    public final SelectionMenu menu;
    public final String groupKey;
    public final String filterText;

    public OptionHandler(boolean expanded, OptionSheet dialog, SelectionMenu menu, String groupKey, String filterText) {
        this.expanded = expanded;
        this.dialog = dialog;
        this.menu = menu;
        this.groupKey = groupKey;
        this.filterText = filterText;
    }

    @Override
    public Boolean invoke(Object showNext) {
        if (((Boolean) showNext).booleanValue() == expanded) {
            return Boolean.FALSE;
        }
        dialog.dismiss();
        new SelectionTask(menu, groupKey, filterText).run();
        return Boolean.TRUE;
    }
}

package unnamed;

import android.app.Activity;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A browse row's first item changed while the row sat at its start, so that item is now the
 * selected one: the description follows it.
 * As a (selected, unselected) callback of a multi-select dialog (SettingsLambda kind 16, the
 * launcher's system-intent targets), it stores the chosen targets' ids, comma-separated, in
 * SettingsDefaults2.optionBigX, the setting the dialog's preselection was read from.
 * Made with kind 12 and a SelectionHolder, it is the provider-selection sheet's back action
 * (SwitchTask5 kind 14): leaving the sheet stores nothing and tells the holder's onApply, as the
 * sheet's apply option does after storing.
 */
public final class SelectionCallback implements Function1<Object, UnitObject>, Function2<Object, Object, UnitObject>, Action<UnitObject> {
    public final BrowseRowsController owner;
    public final int kind;
    /** The ids saved before the dialog opened (multi-select use). */
    public final List<String> previous;
    public final Activity activity;
    /** Kind 12: the selection the sheet was opened on. */
    public final SelectionHolder holder;

    public SelectionCallback(BrowseRowsController owner, int kind) {
        this.owner = owner;
        this.kind = kind;
        this.previous = null;
        this.activity = null;
        this.holder = null;
    }

    public SelectionCallback(int kind, SelectionHolder holder) {
        this.owner = null;
        this.kind = kind;
        this.previous = null;
        this.activity = null;
        this.holder = holder;
    }

    public SelectionCallback(List<String> previous, int kind, Activity activity) {
        this.owner = null;
        this.kind = kind;
        this.previous = previous;
        this.activity = activity;
        this.holder = null;
    }

    @Override
    public final UnitObject invoke() {
        Action<UnitObject> onApply = this.holder.onApply;
        if (onApply != null) {
            onApply.invoke();
        }
        return UnitObject.instance;
    }

    @Override
    public final UnitObject invoke(Object selected, Object unselected) {
        StringBuilder ids = new StringBuilder();
        for (Object item : (Collection<?>) selected) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(((NetworkUtils.LaunchTarget) item).packageName);
        }
        SettingsDefaults2.optionBigX.set(ids.length() == 0 ? null : ids.toString());
        return UnitObject.instance;
    }

    @Override
    public final UnitObject invoke(Object item) {
        BrowseRowsController.showItemDescription(owner, kind, item);
        return UnitObject.instance;
    }
}

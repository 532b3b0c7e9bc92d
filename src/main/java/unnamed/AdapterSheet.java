package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A sheet that lists the entries of one BaseItemBinder (live channels, the channel picker,
 * recordings) in a SearchResultsPanel over its layout (search_panel), as the search page shows
 * its results. Built from its callers: the last argument marks defaulted arguments (bit 2: no
 * onPick, bit 4: no onChannel); both callbacks take the Channel the user chose. What the binder
 * selects (its onSelect: title, entries, the entry to select) fills the panel's list, whose rows
 * the binder's own ItemBinder binds and handles: a row that hands on its channel (onTextChanged)
 * reaches the callbacks and closes the sheet. The binder's onDismiss (the panel's close) closes it.
 */
public final class AdapterSheet extends BaseDialog {
    public final BaseItemBinder<?, ?> binder;
    public final Function1 onPick;
    public final Function1 onChannel;
    public SearchResultsPanel panel;

    public AdapterSheet(BaseItemBinder<?, ?> binder, Function1 onPick, Function1 onChannel, int defaults) {
        super(12);
        this.binder = binder;
        this.onPick = (defaults & 2) != 0 ? null : onPick;
        this.onChannel = (defaults & 4) != 0 ? null : onChannel;
    }

    @Override
    public final int getLayoutId() {
        return appnovatica.stbp.R.layout.search_panel;
    }

    @Override
    public final void show(Activity activity) {
        // The panel's construction loads the binder, so its entries are listed once the panel stands.
        ((BaseItemBinder) binder).onSelect = (kotlin.jvm.functions.Function3<String, List, Object, KotlinUnit>) (title, entries, selected) -> {
            TaskUtils.mainHandler.getValue().post(() -> {
                panel.holder.emptyText.setText(title);
                panel.holder.resultsList.submitList(entries, false);
                panel.holder.resultsList.selectItem(selected, null);
            });
            return KotlinUnit.INSTANCE;
        };
        binder.onDismiss = () -> {
            dismissDialog();
            return KotlinUnit.INSTANCE;
        };
        super.show(activity);
        ViewGroup content = (ViewGroup) this.dialog.findViewById(android.R.id.content);
        this.panel = new SearchResultsPanel((ViewGroup) content.getChildAt(0), activity, binder);
        binder.onTextChanged = channel -> {
            if (onPick != null) {
                onPick.invoke(channel);
            }
            if (onChannel != null) {
                onChannel.invoke(channel);
            }
            dismissDialog();
            return KotlinUnit.INSTANCE;
        };
        this.dialog.show();
    }
}

/*
 * Abstract base for binders that feed items of type T into a RecyclerView adapter made by
 * createAdapter, with subclasses supplying bindItem, load and reset. onStart and expandable are
 * fixed at construction, while the dismiss, text-change, items-change and select callbacks start
 * as instances built in the constructor and may be replaced later. onPrepare does nothing and
 * isReady returns true unless overridden.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseItemBinder<H extends RecyclerView.ViewHolder, T> {

    public final boolean expandable;
    public final KtFunction0<KotlinUnit> onStart;
    public KtFunction0<KotlinUnit> onDismiss;
    public kotlin.jvm.functions.Function1<? super Channel, KotlinUnit> onTextChanged;
    public kotlin.jvm.functions.Function1<? super ItemsUpdate, KotlinUnit> onItemsChanged;
    public kotlin.jvm.functions.Function3<String, List<? extends T>, T, KotlinUnit> onSelect;

    public BaseItemBinder(KtFunction0 onStart, boolean expandable) {
        this.onStart = onStart;
        this.expandable = expandable;
        this.onTextChanged = new SettingsFunction(13);
        this.onItemsChanged = new gh0(10);
        this.onSelect = new NoOpSelectCallback();
        this.onDismiss = new NoOpDismissCallback(7);
    }

    public abstract void bindItem(T item);

    public abstract ItemBinder<H, T> createAdapter();

    public void onPrepare(OptionSheet optionSheet) {
    }

    public boolean isReady() {
        return true;
    }

    public abstract void load();

    public abstract void reset();
}

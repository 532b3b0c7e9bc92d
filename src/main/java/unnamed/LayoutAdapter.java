package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/**
 * An ItemBinder for one layout resource whose view holders a factory makes from the inflated view.
 */
public abstract class LayoutAdapter<H extends RecyclerView.ViewHolder, T> implements ItemBinder<H, T> {
    public final int layoutRes;
    public final Function1<? super View, ? extends H> factory;

    public LayoutAdapter(int layoutRes, Function1<? super View, ? extends H> factory) {
        this.layoutRes = layoutRes;
        this.factory = factory;
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }

    @Override
    public H createViewHolder(View view) {
        return factory.invoke(view);
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class DpadSpanSizeFactory implements zy1 {
    public final int spanSize;
    public final DpadRecyclerView recyclerView;

    public DpadSpanSizeFactory(int spanSize, DpadRecyclerView recyclerView) {
        this.spanSize = spanSize;
        this.recyclerView = recyclerView;
    }

    @Override
    public Object invoke(Object obj) {
        RecyclerView.ItemDecoration decoration = (RecyclerView.ItemDecoration) obj;
        // An existing fi1 or hi1 decoration is copied through g with the new span size. Otherwise
        // hi1 is created for a single span and fi1 for more.
        return decoration instanceof fi1
                ? fi1.g((fi1) decoration, 0, spanSize, spanSize, 0, 9)
                : decoration instanceof hi1
                ? hi1.g((hi1) decoration, 0, spanSize, spanSize, 9)
                : recyclerView.getSpanCount() == 1
                    ? new hi1(0, spanSize, spanSize)
                    : new fi1(0, spanSize, spanSize, 0);
    }
}

package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class DpadSpanSizeFactory implements KtFunction1 {
    public final int spanSize;
    public final DpadRecyclerView recyclerView;

    public DpadSpanSizeFactory(int spanSize, DpadRecyclerView recyclerView) {
        this.spanSize = spanSize;
        this.recyclerView = recyclerView;
    }

    @Override
    public Object invoke(Object obj) {
        RecyclerView.ItemDecoration decoration = (RecyclerView.ItemDecoration) obj;
        // An existing grid or linear spacing decoration is copied through g with the new span size. Otherwise
        // the linear one is created for a single span and the grid one for more.
        return decoration instanceof DpadGridSpacingDecoration
                ? DpadGridSpacingDecoration.copy((DpadGridSpacingDecoration) decoration, 0, spanSize, spanSize, 0, 9)
                : decoration instanceof DpadLinearSpacingDecoration
                ? DpadLinearSpacingDecoration.copy((DpadLinearSpacingDecoration) decoration, 0, spanSize, spanSize, 9)
                : recyclerView.getSpanCount() == 1
                    ? new DpadLinearSpacingDecoration(0, spanSize, spanSize)
                    : new DpadGridSpacingDecoration(0, spanSize, spanSize, 0);
    }
}

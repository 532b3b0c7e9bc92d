package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes the view holder of an inflated item view (the factory of a LayoutAdapter).
 */
public interface LayoutBinder extends KtFunction1<View, RecyclerView.ViewHolder> {
}

/*
 * RecyclerView view holder that only wraps a row view, with no fields or binding logic of its own.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View view) {
        super(view);
    }
}

/*
 * Binds Card items into VodCardViewHolder tiles inflated from R.layout.vod_catalog_tile for a
 * RecyclerView. A full bind forces each tile to the fixed tileWidth, fills the holder and attaches
 * a ClickAction carrying clickHandler and the item. A rebind refreshes only the card's action row,
 * and recycle disposes the poster's image request manager.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;

public final class CatalogTileAdapter extends LayoutAdapter {
    public final int tileWidth;
    public final ClickHandler clickHandler;

    public CatalogTileAdapter(final int tileWidth, final ClickHandler clickHandler, final LayoutBinder binder) {
        super(R.layout.vod_catalog_tile, binder);
        this.tileWidth = tileWidth;
        this.clickHandler = clickHandler;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder viewHolder, final Object o) {
        VodCardViewHolder holder = (VodCardViewHolder) viewHolder;
        Card item = (Card) o;
        View itemView = holder.itemView;
        // The tile's width comes from tileWidth rather than the layout file, and is rewritten on
        // every full bind before the card content is filled in.
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        params.width = tileWidth;
        itemView.setLayoutParams(params);
        holder.bind(item, false);
        holder.itemView.setOnClickListener(new ClickAction(clickHandler, 1, item));
    }

    @Override
    public final void rebind(RecyclerView.ViewHolder viewHolder, final Object o) {
        VodCardViewHolder holder = (VodCardViewHolder) viewHolder;
        Card item = (Card) o;
        // A partial rebind leaves the width, the poster and the click listener as bind set them,
        // and updates only cardActions.
        holder.cardActions.bindItem(item);
    }

    @Override
    public final void recycle(RecyclerView.ViewHolder viewHolder) {
        BitmapConfigs.requestManagerOf(((VodCardViewHolder) viewHolder).poster).dispose();
    }
}

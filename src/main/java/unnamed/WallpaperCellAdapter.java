/*
 * Binds Integer wallpaper indexes to cells of the wallpaper picker. bind takes the label and image
 * URI from WallpaperUtils, starts a thumbnail load, and attaches a StopClickListener carrying the
 * index, activity and dialog; recycle stops the thumbnail's request.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

public final class WallpaperCellAdapter implements ItemBinder {
    public final Activity activity;
    public final WallpaperUtils.WallpaperDialog dialog;

    public WallpaperCellAdapter(Activity activity, WallpaperUtils.WallpaperDialog wallpaperDialog) {
        this.activity = activity;
        this.dialog = wallpaperDialog;
    }

    @Override
    public final void rebind(RecyclerView.ViewHolder viewHolder, Object obj) {
        // Rebinding runs a full bind, so an update also restarts the image load.
        bind((WallpaperUtils.WallpaperDialog.WallpaperViewHolder) viewHolder, ((Number) obj).intValue());
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.cell_wallpaper;
    }

    @Override
    public final RecyclerView.ViewHolder createViewHolder(View view) {
        return new WallpaperUtils.WallpaperDialog.WallpaperViewHolder(view);
    }

    @Override
    public final void bind(RecyclerView.ViewHolder viewHolder, Object obj) {
        WallpaperUtils.WallpaperDialog.WallpaperViewHolder holder = (WallpaperUtils.WallpaperDialog.WallpaperViewHolder) viewHolder;
        int position = ((Number) obj).intValue();
        // The URI is null when wallpapers are disabled or the index falls outside the valid range;
        // the request is still built with that null data.
        Uri uri = WallpaperUtils.uriFor(position);
        holder.title.setText(WallpaperUtils.labelFor(position));
        ImageView thumbnail = holder.thumbnail;
        // Disposes whatever request this thumbnail already has before starting a new one, so a
        // reused cell does not receive an earlier index's image.
        BitmapConfigs.requestManagerOf(thumbnail).dispose();
        AdComponentFactory loader = ImageLoaders.get(thumbnail.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(thumbnail.getContext());
        builder.data = uri;
        builder.target(thumbnail);
        builder.setMemoryCacheEnabled(true);
        // Loads at 300x200, with dark gray shown as the placeholder and a report-image icon on
        // error.
        builder.size(300, 200);
        builder.allowHardware = true;
        // The two cache policies set to 1, the first (enabled) value.
        builder.useMemoryCache = Boolean.TRUE;
        builder.useDiskCache = Boolean.TRUE;
        builder.placeholderResId = android.R.color.darker_gray;
        builder.errorResId = android.R.drawable.ic_menu_report_image;
        loader.createRequestor(builder.build());
        holder.itemView.setOnClickListener(new StopClickListener(position, activity, dialog));
    }

    @Override
    public final void recycle(RecyclerView.ViewHolder viewHolder) {
        // Disposes the thumbnail's request when the cell is recycled, so an unfinished load stops
        // targeting a view that now shows another index.
        BitmapConfigs.requestManagerOf(((WallpaperUtils.WallpaperDialog.WallpaperViewHolder) viewHolder).thumbnail).dispose();
    }
}

package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list's plain rows: SettingsFunction kind 26 makes the holder of a row view. The row's views
 * are looked up by whoever binds it.
 */
public final class ItemAdapter {
    private ItemAdapter() {
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
        }
    }
}

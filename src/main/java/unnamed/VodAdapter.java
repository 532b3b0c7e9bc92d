package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A VOD list's adapter parts: a Holder makes the view holder (Row) of each row view (TaskRouter kind 3). */
public final class VodAdapter {
    private VodAdapter() {
    }

    public static final class Holder {
        public final class Row extends RecyclerView.ViewHolder {
            public Row(View view) {
                super(view);
            }
        }
    }
}

/*
 * Turns an inflated row view into its RecyclerView view holder; the kind given at construction
 * fixes which holder class every call makes.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/** Makes the view holder of a list's inflated row, chosen by kind. */
public final class ViewHolderFactory implements Function1<View, RecyclerView.ViewHolder> {
    public final int kind;

    public ViewHolderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final RecyclerView.ViewHolder invoke(View view) {
        switch (kind) {
            case 8:
                return new LiveChannelAdapter.ChannelViewHolder(view);
            case 21:
                return new ProgrammeDetailDialog.RowViewHolder(view);
            default:
                // Other kinds are not rejected when the factory is built, only on the first call.
                throw new IllegalStateException("ViewHolderFactory: unknown kind " + kind);
        }
    }
}

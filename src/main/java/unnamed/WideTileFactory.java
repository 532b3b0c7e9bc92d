package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.ui.views.PosterViewHolder;

/** Makes the holder of a wide home tile (kind 28): a poster with its texts. */
public final class WideTileFactory implements Function1<View, PosterViewHolder> {
    public final int kind;

    public WideTileFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final PosterViewHolder invoke(View view) {
        return new PosterViewHolder(view);
    }
}

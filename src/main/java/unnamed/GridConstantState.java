/*
 * Holds the color a GridDrawable was built with, so the platform can create fresh GridDrawables
 * that share it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class GridConstantState extends Drawable.ConstantState {
    public final int color;


    public GridConstantState(int color) {
        this.color = color;
    }

    @Override
    public final int getChangingConfigurations() {
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        return new GridDrawable(color);
    }
}

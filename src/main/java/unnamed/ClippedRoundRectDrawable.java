/*
 * Draws a shape styled by a ShapeAppearanceModel and can leave out one rectangular region.
 * ClippedRoundRectState holds the model and the rectangle to exclude, and acts as the drawable's
 * ConstantState. newDrawable returns a ClipOutDrawable bound to that same state object, and mutate
 * gives this drawable a state object of its own. At draw time ClipOutDrawable cuts the rectangle
 * out of the canvas before the base class paints.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.ShapeAppearanceModel;

public class ClippedRoundRectDrawable extends ShapeDrawableBase {

    public static final int DEFAULT_FLAGS = 0;
    public ClippedRoundRectState state;

    public static final class ClippedRoundRectState extends ShapeDrawableBase.ShapeState {
        /**
         * Area kept free of paint; an empty rectangle means the whole shape is drawn. The copy
         * constructor reuses this same RectF object rather than duplicating it.
         */
        public final RectF clipBounds;

        public ClippedRoundRectState(ShapeAppearanceModel model, RectF rectF) {
            super(model);
            this.clipBounds = rectF;
        }

        public ClippedRoundRectState(ClippedRoundRectState original) {
            super(original);
            this.clipBounds = original.clipBounds;
        }

        @Override // ShapeDrawableBase.ShapeState, android.graphics.drawable.Drawable.ConstantState
        public final Drawable newDrawable() {
            ClipOutDrawable drawable = new ClipOutDrawable(this);
            // Assigned here because the constructors only pass the state up to ShapeDrawableBase
            // and leave this field null, and drawShape dereferences it.
            drawable.state = this;
            drawable.invalidateSelf();
            return drawable;
        }
    }

    @Override // ShapeDrawableBase, android.graphics.drawable.Drawable
    public final Drawable mutate() {
        // The copied state still points at the same clipBounds RectF, so changing that rectangle
        // in place affects both drawables.
        this.state = new ClippedRoundRectState(this.state);
        return this;
    }

    public static final class ClipOutDrawable extends ClippedRoundRectDrawable {
        @Override // ShapeDrawableBase
        public final void drawShape(Canvas canvas) {
            if (this.state.clipBounds.isEmpty()) {
                super.drawShape(canvas);
                return;
            }
            // Saving first lets restore undo the clip-out, so the excluded rectangle does not
            // carry over to whatever draws on this canvas next.
            canvas.save();
            canvas.clipOutRect(this.state.clipBounds);
            super.drawShape(canvas);
            canvas.restore();
        }

        public ClipOutDrawable(ShapeDrawableBase.ShapeState constantState) {
            super(constantState);
        }
    }

    public ClippedRoundRectDrawable(ShapeDrawableBase.ShapeState constantState) {
        super(constantState);
    }
}

package unnamed;

import android.graphics.Canvas;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Material's shape drawable under the name its subclasses use: drawShape draws the stroke of the
 * shape, so a subclass can clip around it.
 */
public class ShapeDrawableBase extends MaterialShapeDrawable {
    /** The shape drawable's constant state, built from a shape appearance without an elevation overlay. */
    public static class ShapeState extends MaterialShapeDrawable.MaterialShapeDrawableState {
        public ShapeState(ShapeAppearanceModel model) {
            super(model, null);
        }

        public ShapeState(ShapeState original) {
            super(original);
        }
    }

    public ShapeDrawableBase(ShapeState state) {
        super(state);
    }

    @Override
    protected void drawStrokeShape(Canvas canvas) {
        drawShape(canvas);
    }

    public void drawShape(Canvas canvas) {
        super.drawStrokeShape(canvas);
    }
}

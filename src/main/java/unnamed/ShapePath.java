/*
 * Records a shape outline as two lists built together. Path operations are replayed into an
 * android Path through a transform, and shadow operations paint edge and corner shadows with a
 * ShadowPainter. addLineTo and addArc share the current point and heading: lastY holds the current
 * x, startX the current y, and startAngle the heading in degrees. Each new line first adds a
 * corner arc shadow for the turn from the old heading, then its edge shadow, then moves the point.
 * reset clears both lists and restarts the point and heading.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import java.util.ArrayList;

public final class ShapePath {
    public final ArrayList pathOperations = new ArrayList();
    public final ArrayList shadowOperations = new ArrayList();
    @Deprecated
    public float lastX;
    @Deprecated
    public float lastY;
    @Deprecated
    public float startX;
    @Deprecated
    public float startAngle;
    @Deprecated
    public float endAngle;

    public ShapePath() {
        reset(0.0f, 270.0f, 0.0f);
    }

    public final void applyTo(Matrix matrix, Path path) {
        ArrayList arrayList = this.pathOperations;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((PathOperation) arrayList.get(i)).applyTo(matrix, path);
        }
    }

    /**
     * The heading is the segment's atan angle plus 270, and addArc sees the turn from the previous
     * heading. addArc skips turns over 180 without updating startAngle, so startAngle is set again
     * afterwards and the next turn starts from this line.
     */
    public final void addLineTo(float f, float f2) {
        PathLine pathLine = new PathLine();
        pathLine.x = f;
        pathLine.y = f2;
        this.pathOperations.add(pathLine);
        ShadowLineOperation shadowLineOperation = new ShadowLineOperation(pathLine, this.lastY, this.startX);
        float rotationDegrees = shadowLineOperation.getRotationDegrees() + 270.0f;
        float rotationDegrees2 = shadowLineOperation.getRotationDegrees() + 270.0f;
        addArc(rotationDegrees);
        this.shadowOperations.add(shadowLineOperation);
        this.startAngle = rotationDegrees2;
        // The new endpoint becomes the current point, so the next line's shadow starts here.
        this.lastY = f;
        this.startX = f2;
    }

    public final void addArc(float f) {
        float f2 = this.startAngle;
        if (f2 == f) {
            return;
        }
        // The turn is normalized into 0..360 degrees. Going from 270 to 0 gives 90 and adds a
        // corner, while going from 0 to 270 gives 270 and is skipped.
        float f3 = ((f - f2) + 360.0f) % 360.0f;
        if (f3 > 180.0f) {
            return;
        }
        // The arc's bounds collapse to the current point. The shadow draw widens them by the
        // shadow size to get a ring around the corner.
        PathArc pathArc = new PathArc(this.lastY, this.startX, this.lastY, this.startX);
        pathArc.startAngle = this.startAngle;
        pathArc.sweepAngle = f3;
        this.shadowOperations.add(new ShadowArcOperation(pathArc));
        this.startAngle = f;
    }

    /**
     * The current point becomes x 0 and y f in the lastY/startX pair, while lastX keeps f.
     * endAngle is the start heading plus f3, wrapped into 0..360.
     */
    public final void reset(float f, float f2, float f3) {
        this.lastX = f;
        this.lastY = 0.0f;
        this.startX = f;
        this.startAngle = f2;
        this.endAngle = (f2 + f3) % 360.0f;
        this.pathOperations.clear();
        this.shadowOperations.clear();
    }

    public static final class PathArc extends PathOperation {
        public static final RectF scratchRect = new RectF();
        @Deprecated
        public final float bottom;
        @Deprecated
        public final float left;
        @Deprecated
        public final float right;
        @Deprecated
        public float startAngle;
        @Deprecated
        public float sweepAngle;
        @Deprecated
        public final float top;

        public PathArc(float f, float f2, float f3, float f4) {
            this.left = f;
            this.top = f2;
            this.right = f3;
            this.bottom = f4;
        }

        @Override
        public final void applyTo(Matrix matrix, Path path) {
            // The inverted matrix moves the path into this operation's local space, the segment is
            // added there, and then the path is moved back, so segments are given in untransformed
            // coordinates.
            Matrix matrix2 = this.matrix;
            matrix.invert(matrix2);
            path.transform(matrix2);
            RectF rectF = scratchRect;
            rectF.set(this.left, this.top, this.right, this.bottom);
            // forceMoveTo is false, so a line joins the current point to the arc start.
            // scratchRect is shared by every arc and holds these bounds only during this call.
            path.arcTo(rectF, this.startAngle, this.sweepAngle, false);
            path.transform(matrix);
        }
    }

    public static final class PathLine extends PathOperation {
        @Deprecated
        public float x;
        @Deprecated
        public float y;

        public PathLine() {
        }

        @Override
        public final void applyTo(Matrix matrix, Path path) {
            // Same local-space round trip as the arc, ending with a straight line to (x, y).
            Matrix matrix2 = this.matrix;
            matrix.invert(matrix2);
            path.transform(matrix2);
            path.lineTo(this.x, this.y);
            path.transform(matrix);
        }
    }

    public static abstract class PathOperation {
        public final Matrix matrix = new Matrix();

        public abstract void applyTo(Matrix matrix2, Path path);
    }

    public static abstract class ShadowOperation {
        public static final Matrix scratchMatrix = new Matrix();
        public final Matrix matrix = new Matrix();

        public abstract void draw(Matrix matrix2, ShadowPainter shadowPainter, int i, Canvas canvas);
    }

    public static final class ShadowArcOperation extends ShadowOperation {
        public final PathArc arc;

        public ShadowArcOperation(PathArc pathArc) {
            this.arc = pathArc;
        }

        @Override
        public final void draw(Matrix matrix, ShadowPainter shadowPainter, int i, Canvas canvas) {
            int[] iArr;
            PathArc pathArc = this.arc;
            float f = pathArc.startAngle;
            float f2 = pathArc.sweepAngle;
            RectF rectF = new RectF(pathArc.left, pathArc.top, pathArc.right, pathArc.bottom);
            Paint paint = shadowPainter.cornerShadowPaint;
            boolean z = false;
            // A negative sweep draws with reversed colors and no inner wedge. Sweeps from addArc
            // are always positive, which builds the wedge path and widens the bounds by the shadow
            // size i.
            if (f2 < 0.0f) {
                z = true;
            }
            Path path = shadowPainter.scratchPath;
            if (z) {
                iArr = ShadowPainter.cornerColors;
                iArr[0] = 0;
                iArr[1] = shadowPainter.shadowEndColor;
                iArr[2] = shadowPainter.shadowMiddleColor;
                iArr[3] = shadowPainter.shadowStartColor;
            } else {
                path.rewind();
                path.moveTo(rectF.centerX(), rectF.centerY());
                path.arcTo(rectF, f, f2);
                path.close();
                rectF.inset((float) (-i), (float) (-i));
                iArr = ShadowPainter.cornerColors;
                iArr[0] = 0;
                iArr[1] = shadowPainter.shadowStartColor;
                iArr[2] = shadowPainter.shadowMiddleColor;
                iArr[3] = shadowPainter.shadowEndColor;
            }
            float width = rectF.width() / 2.0f;
            if (width <= 0.0f) {
                return;
            }
            // The shadow fills the outer i of the radius. With a zero-size corner and i = 10, the
            // radius is 10, so the gradient stops fall at 0 and 0.5. Bounds that are still empty
            // draw nothing.
            float f3 = 1.0f - (((float) i) / width);
            float[] fArr = ShadowPainter.cornerPositions;
            fArr[1] = f3;
            fArr[2] = ((1.0f - f3) / 2.0f) + f3;
            paint.setShader(new RadialGradient(rectF.centerX(), rectF.centerY(), width, iArr, fArr, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.concat(matrix);
            canvas.scale(1.0f, rectF.height() / rectF.width());
            if (!z) {
                // Clipping out the wedge keeps the shadow off the shape's own corner area.
                canvas.clipPath(path, Region.Op.DIFFERENCE);
                canvas.drawPath(path, shadowPainter.transparentPaint);
            }
            canvas.drawArc(rectF, f, f2, true, paint);
            canvas.restore();
        }
    }

    public static final class ShadowLineOperation extends ShadowOperation {
        public final float pivotX;
        public final float pivotY;
        public final PathLine line;

        public ShadowLineOperation(PathLine pathLine, float f, float f2) {
            this.line = pathLine;
            this.pivotX = f;
            this.pivotY = f2;
        }

        public final float getRotationDegrees() {
            PathLine pathLine = this.line;
            // atan of the slope gives a value between -90 and 90 degrees. A vertical segment gives
            // ±90 through an infinite slope.
            return (float) Math.toDegrees(Math.atan((pathLine.y - this.pivotY) / (pathLine.x - this.pivotX)));
        }

        @Override
        public final void draw(Matrix matrix, ShadowPainter shadowPainter, int i, Canvas canvas) {
            PathLine pathLine = this.line;
            float f = pathLine.y;
            float f2 = this.pivotY;
            float f3 = pathLine.x;
            float f4 = this.pivotX;
            // The edge shadow is a band along the segment, as long as the distance from the pivot
            // (the previous point) to the end. From (0, 0) to (3, 4) that is 5.
            float hypot = (float) Math.hypot((double) (f - f2), (double) (f3 - f4));
            RectF rectF = new RectF(0.0f, 0.0f, hypot, 0.0f);
            Matrix matrix2 = this.matrix;
            matrix2.set(matrix);
            matrix2.preTranslate(f4, f2);
            matrix2.preRotate(getRotationDegrees());
            shadowPainter.getClass();
            rectF.bottom += (float) i;
            // Growing bottom by i and then shifting up by i puts the band from -i to 0 across the
            // segment, e.g. (0, -2, 5, 0) for i = 2.
            rectF.offset(0.0f, (float) (-i));
            int[] iArr = ShadowPainter.edgeColors;
            iArr[0] = shadowPainter.shadowEndColor;
            iArr[1] = shadowPainter.shadowMiddleColor;
            iArr[2] = shadowPainter.shadowStartColor;
            Paint paint = shadowPainter.edgeShadowPaint;
            // The gradient runs across the band, from the end color at -i to the start color on
            // the segment.
            paint.setShader(new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, iArr, ShadowPainter.edgePositions, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.concat(matrix2);
            canvas.drawRect(rectF, paint);
            canvas.restore();
        }
    }
}

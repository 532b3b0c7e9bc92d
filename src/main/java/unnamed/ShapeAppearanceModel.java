/*
 * Describes a shape as four corners, each with a treatment and a size, plus four edges, using the
 * Material shape types. A model comes from defaults, from theme attributes through a Builder, or
 * from another model through toBuilder and build. The AttributeSet builder reads a style id and an
 * overlay id and hands them to the resource builder, which layers them in a theme and reads each
 * corner's family and size with fallbacks. isRoundRect reports whether the shape is a plain
 * rounded rectangle, and the answer depends on the bounds it is given.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;

public final class ShapeAppearanceModel {
    public CornerTreatment bottomLeftCorner;
    public CornerTreatment bottomRightCorner;
    public CornerSize bottomLeftCornerSize;
    public EdgeTreatment bottomEdge;
    public CornerTreatment topLeftCorner;
    public CornerTreatment topRightCorner;
    public CornerSize topLeftCornerSize;
    public EdgeTreatment topEdge;
    public CornerSize bottomRightCornerSize;
    public EdgeTreatment rightEdge;
    public EdgeTreatment leftEdge;
    public CornerSize topRightCornerSize;

    /**
     * The defaults are rounded corners of size 0 and plain edges, which draws a rectangle with
     * square corners.
     */
    public ShapeAppearanceModel() {
        this.topLeftCorner = new RoundedCornerTreatment();
        this.topRightCorner = new RoundedCornerTreatment();
        this.bottomRightCorner = new RoundedCornerTreatment();
        this.bottomLeftCorner = new RoundedCornerTreatment();
        this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        this.topEdge = new EdgeTreatment();
        this.rightEdge = new EdgeTreatment();
        this.bottomEdge = new EdgeTreatment();
        this.leftEdge = new EdgeTreatment();
    }

    // Leaves every field unset; the caller fills them in.
    public ShapeAppearanceModel(int i) {
    }

    public static Builder builder(Context context, int styleResId, int overlayResId, AbsoluteCornerSize defaultCornerSize) {
        TypedArray attributes;

        // The overlay is applied with force set to true, so its values replace the style's.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, styleResId);
        if (overlayResId != 0) {
            contextThemeWrapper.getTheme().applyStyle(overlayResId, true);
        }
        attributes = contextThemeWrapper.obtainStyledAttributes(Styleable.ShapeAppearance);
        try {
            // Family 0 is the default, and cornerFor maps it to rounded.
            int family = attributes.getInt(0, 0);
            // Each corner falls back to the family at index 0: index 3 is the top left corner's,
            // 4 the top right's, 2 the bottom right's and 1 the bottom left's.
            int family3 = attributes.getInt(3, family);
            int family4 = attributes.getInt(4, family);
            int family2 = attributes.getInt(2, family);
            int family1 = attributes.getInt(1, family);
            // Index 5 is the size shared by all corners, with defaultCornerSize used when it is
            // not set.
            CornerSize size5 = getCornerSize(attributes, 5, defaultCornerSize);
            // Sizes: index 8 top left, 9 top right, 7 bottom right, 6 bottom left. Each falls
            // back to index 5, which falls back to defaultCornerSize.
            CornerSize size8 = getCornerSize(attributes, 8, size5);
            CornerSize size9 = getCornerSize(attributes, 9, size5);
            CornerSize size7 = getCornerSize(attributes, 7, size5);
            CornerSize size6 = getCornerSize(attributes, 6, size5);
            // Only corners and sizes are set, so the builder keeps its default plain edges.
            Builder builder = new Builder();
            builder.topLeftCorner = cornerFor(family3);
            builder.topLeftCornerSize = size8;
            builder.topRightCorner = cornerFor(family4);
            builder.topRightCornerSize = size9;
            builder.bottomRightCorner = cornerFor(family2);
            builder.bottomRightCornerSize = size7;
            builder.bottomLeftCorner = cornerFor(family1);
            builder.bottomLeftCornerSize = size6;
            return builder;
        } finally {
            // Runs even when reading throws. The returned builder keeps no reference to
            // attributes.
            attributes.recycle();
        }
    }

    /**
     * Corner family 1 is a cut corner; 0 and any other value give the rounded default.
     */
    public static CornerTreatment cornerFor(int family) {
        // Returns a new treatment object on every call.
        return family == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    public static Builder builder(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // The size used when neither the shared size nor a corner's own size is set.
        AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0.0f);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, Styleable.ShapeAppearanceOverlay, defStyleAttr, defStyleRes);
        // A missing style or overlay reads as 0, and the resource builder skips an overlay of 0.
        int resourceId = attributes.getResourceId(0, 0);
        int resourceId2 = attributes.getResourceId(1, 0);
        // Recycled before builder(...) obtains its own TypedArray.
        attributes.recycle();
        return builder(context, resourceId, resourceId2, defaultCornerSize);
    }

    public static CornerSize getCornerSize(TypedArray typedArray, int index, CornerSize cornerSize) {
        TypedValue value = typedArray.peekValue(index);
        if (value != null) {
            int type = value.type;
            // 5 is a dimension, 6 a fraction.
            if (type == 5) {
                // Converted to whole pixels with the display metrics. For example, 4dp at density
                // 2 gives 8 px.
                cornerSize = new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, typedArray.getResources().getDisplayMetrics()));
            } else if (type == 6) {
                // With both bases at 1, the fraction becomes a size relative to the shape's
                // bounds. For example, 50% gives 0.5.
                cornerSize = new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
            }
        }
        // Any other type, or a missing value, keeps the fallback that was passed in.
        return cornerSize;
    }

    /**
     * Uses instanceof, so subclasses of RoundedCornerTreatment also count.
     */
    public final boolean hasRoundedCorners() {
        return (this.topRightCorner instanceof RoundedCornerTreatment) && (this.topLeftCorner instanceof RoundedCornerTreatment) && (this.bottomRightCorner instanceof RoundedCornerTreatment) && (this.bottomLeftCorner instanceof RoundedCornerTreatment);
    }

    public final boolean isRoundRect(RectF rectF) {
        // This checks the exact class, so a subclass of EdgeTreatment makes the result false.
        boolean defaultEdges = this.leftEdge.getClass().equals(EdgeTreatment.class) && this.rightEdge.getClass().equals(EdgeTreatment.class) && this.topEdge.getClass().equals(EdgeTreatment.class) && this.bottomEdge.getClass().equals(EdgeTreatment.class);
        // Sizes are resolved against rectF because relative sizes depend on the bounds, and they
        // are compared with exact float equality.
        float cornerSize = this.topLeftCornerSize.getCornerSize(rectF);
        boolean sameSizes = this.topRightCornerSize.getCornerSize(rectF) == cornerSize && this.bottomLeftCornerSize.getCornerSize(rectF) == cornerSize && this.bottomRightCornerSize.getCornerSize(rectF) == cornerSize;
        return defaultEdges && sameSizes && hasRoundedCorners();
    }

    /**
     * Builder(0) starts with every field unset, and each field below ends up holding this model's
     * own objects, not copies.
     */
    public final Builder toBuilder() {
        Builder builder = new Builder(0);
        builder.topLeftCorner = new RoundedCornerTreatment();
        builder.topRightCorner = new RoundedCornerTreatment();
        builder.bottomRightCorner = new RoundedCornerTreatment();
        builder.bottomLeftCorner = new RoundedCornerTreatment();
        builder.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
        builder.topRightCornerSize = new AbsoluteCornerSize(0.0f);
        builder.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
        builder.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
        builder.topEdge = new EdgeTreatment();
        builder.rightEdge = new EdgeTreatment();
        builder.bottomEdge = new EdgeTreatment();
        new EdgeTreatment();
        builder.topLeftCorner = this.topLeftCorner;
        builder.topRightCorner = this.topRightCorner;
        builder.bottomRightCorner = this.bottomRightCorner;
        builder.bottomLeftCorner = this.bottomLeftCorner;
        builder.topLeftCornerSize = this.topLeftCornerSize;
        builder.topRightCornerSize = this.topRightCornerSize;
        builder.bottomRightCornerSize = this.bottomRightCornerSize;
        builder.bottomLeftCornerSize = this.bottomLeftCornerSize;
        builder.topEdge = this.topEdge;
        builder.rightEdge = this.rightEdge;
        builder.bottomEdge = this.bottomEdge;
        builder.leftEdge = this.leftEdge;
        return builder;
    }

    @Override
    public final String toString() {
        // Prints only the four sizes, in the order top left, top right, bottom right, bottom left.
        return "[" + this.topLeftCornerSize + ", " + this.topRightCornerSize + ", " + this.bottomRightCornerSize + ", " + this.bottomLeftCornerSize + "]";
    }

    /**
     * A mutable set of the same twelve fields. build copies each reference into a new model.
     */
    public static final class Builder {
        public CornerTreatment bottomLeftCorner;
        public CornerTreatment bottomRightCorner;
        public CornerSize bottomLeftCornerSize;
        public EdgeTreatment bottomEdge;
        public CornerTreatment topLeftCorner;
        public CornerTreatment topRightCorner;
        public CornerSize topLeftCornerSize;
        public EdgeTreatment topEdge;
        public CornerSize bottomRightCornerSize;
        public EdgeTreatment rightEdge;
        public EdgeTreatment leftEdge;
        public CornerSize topRightCornerSize;

        public Builder() {
            this.topLeftCorner = new RoundedCornerTreatment();
            this.topRightCorner = new RoundedCornerTreatment();
            this.bottomRightCorner = new RoundedCornerTreatment();
            this.bottomLeftCorner = new RoundedCornerTreatment();
            this.topLeftCornerSize = new AbsoluteCornerSize(0.0f);
            this.topRightCornerSize = new AbsoluteCornerSize(0.0f);
            this.bottomRightCornerSize = new AbsoluteCornerSize(0.0f);
            this.bottomLeftCornerSize = new AbsoluteCornerSize(0.0f);
            this.topEdge = new EdgeTreatment();
            this.rightEdge = new EdgeTreatment();
            this.bottomEdge = new EdgeTreatment();
            this.leftEdge = new EdgeTreatment();
        }

        // Leaves every field unset; the caller fills them in.
        public Builder(int i) {
        }

        public final ShapeAppearanceModel build() {
            // The int constructor leaves every field null, and each one is assigned below.
            ShapeAppearanceModel model = new ShapeAppearanceModel(0);
            model.topLeftCorner = this.topLeftCorner;
            model.topRightCorner = this.topRightCorner;
            model.bottomRightCorner = this.bottomRightCorner;
            model.bottomLeftCorner = this.bottomLeftCorner;
            model.topLeftCornerSize = this.topLeftCornerSize;
            model.topRightCornerSize = this.topRightCornerSize;
            model.bottomRightCornerSize = this.bottomRightCornerSize;
            model.bottomLeftCornerSize = this.bottomLeftCornerSize;
            model.topEdge = this.topEdge;
            model.rightEdge = this.rightEdge;
            model.bottomEdge = this.bottomEdge;
            model.leftEdge = this.leftEdge;
            return model;
        }
    }
}

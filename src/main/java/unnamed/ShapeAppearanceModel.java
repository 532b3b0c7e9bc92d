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
    public CornerTreatment d;
    public CornerTreatment c;
    public CornerSize h;
    public EdgeTreatment k;
    public CornerTreatment a;
    public CornerTreatment b;
    public CornerSize e;
    public EdgeTreatment i;
    public CornerSize g;
    public EdgeTreatment j;
    public EdgeTreatment l;
    public CornerSize f;

    public ShapeAppearanceModel() {
        this.a = new RoundedCornerTreatment();
        this.b = new RoundedCornerTreatment();
        this.c = new RoundedCornerTreatment();
        this.d = new RoundedCornerTreatment();
        this.e = new AbsoluteCornerSize(0.0f);
        this.f = new AbsoluteCornerSize(0.0f);
        this.g = new AbsoluteCornerSize(0.0f);
        this.h = new AbsoluteCornerSize(0.0f);
        this.i = new EdgeTreatment();
        this.j = new EdgeTreatment();
        this.k = new EdgeTreatment();
        this.l = new EdgeTreatment();
    }

    // Leaves every field unset; the caller fills them in.
    public ShapeAppearanceModel(int i) {
    }

    /**
     * Attribute 0 supplies the family for every corner and attribute 5 the size. The per-corner
     * attributes override them.
     */
    public static a a(Context context, int styleResId, int overlayResId, AbsoluteCornerSize defaultCornerSize) {
        TypedArray attributes;

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, styleResId);
        // An overlay id of 0 means there is no overlay to apply.
        if (overlayResId != 0) {
            contextThemeWrapper.getTheme().applyStyle(overlayResId, true);
        }
        attributes = contextThemeWrapper.obtainStyledAttributes(Styleable.ShapeAppearance);
        try {
            int family = attributes.getInt(0, 0);
            // Each corner falls back to the family at index 0. The mapping is index 3 to a, 4 to
            // b, 2 to c and 1 to d.
            int family3 = attributes.getInt(3, family);
            int family4 = attributes.getInt(4, family);
            int family2 = attributes.getInt(2, family);
            int family1 = attributes.getInt(1, family);
            CornerSize size5 = c(attributes, 5, defaultCornerSize);
            // Index 8 goes to e, 9 to f, 7 to g and 6 to h. Each falls back to index 5, which
            // falls back to defaultCornerSize.
            CornerSize size8 = c(attributes, 8, size5);
            CornerSize size9 = c(attributes, 9, size5);
            CornerSize size7 = c(attributes, 7, size5);
            CornerSize size6 = c(attributes, 6, size5);
            a builder = new a();
            builder.a = cornerFor(family3);
            builder.e = size8;
            builder.b = cornerFor(family4);
            builder.f = size9;
            builder.c = cornerFor(family2);
            builder.g = size7;
            builder.d = cornerFor(family1);
            builder.h = size6;
            return builder;
        } finally {
            // Recycling in finally returns the array even if a read throws.
            attributes.recycle();
        }
    }

    /**
     * Corner family 1 is a cut corner; 0 and any other value give the rounded default.
     */
    public static CornerTreatment cornerFor(int family) {
        return family == 1 ? new CutCornerTreatment() : new RoundedCornerTreatment();
    }

    public static a b(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        AbsoluteCornerSize defaultCornerSize = new AbsoluteCornerSize(0.0f);
        // Both ids are 0 when the attribute is absent.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, Styleable.ShapeAppearanceOverlay, defStyleAttr, defStyleRes);
        int resourceId = attributes.getResourceId(0, 0);
        int resourceId2 = attributes.getResourceId(1, 0);
        // Recycled before a() obtains its own TypedArray.
        attributes.recycle();
        return a(context, resourceId, resourceId2, defaultCornerSize);
    }

    /**
     * The given size comes back unchanged when the attribute is missing or is neither a dimension
     * nor a fraction.
     */
    public static CornerSize c(TypedArray typedArray, int index, CornerSize cornerSize) {
        TypedValue value = typedArray.peekValue(index);
        if (value != null) {
            int type = value.type;
            // 5 is a dimension, 6 a fraction.
            if (type == 5) {
                // The value is rounded to whole pixels.
                cornerSize = new AbsoluteCornerSize(TypedValue.complexToDimensionPixelSize(value.data, typedArray.getResources().getDisplayMetrics()));
            } else if (type == 6) {
                // With base 1, "50%" yields 0.5.
                cornerSize = new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
            }
        }
        return cornerSize;
    }

    /**
     * Uses instanceof, so subclasses of RoundedCornerTreatment also count.
     */
    public final boolean d() {
        return (this.b instanceof RoundedCornerTreatment) && (this.a instanceof RoundedCornerTreatment) && (this.c instanceof RoundedCornerTreatment) && (this.d instanceof RoundedCornerTreatment);
    }

    public final boolean e(RectF rectF) {
        // This checks the exact class, so a subclass of EdgeTreatment makes the result false.
        boolean defaultEdges = this.l.getClass().equals(EdgeTreatment.class) && this.j.getClass().equals(EdgeTreatment.class) && this.i.getClass().equals(EdgeTreatment.class) && this.k.getClass().equals(EdgeTreatment.class);
        float cornerSize = this.e.getCornerSize(rectF);
        // The sizes are resolved against rectF and compared with exact float equality.
        boolean sameSizes = this.f.getCornerSize(rectF) == cornerSize && this.h.getCornerSize(rectF) == cornerSize && this.g.getCornerSize(rectF) == cornerSize;
        return defaultEdges && sameSizes && d();
    }

    /**
     * Copies references, so the builder shares every corner and edge object with this model.
     */
    public final a f() {
        a builder = new a(0);
        builder.a = new RoundedCornerTreatment();
        builder.b = new RoundedCornerTreatment();
        builder.c = new RoundedCornerTreatment();
        builder.d = new RoundedCornerTreatment();
        builder.e = new AbsoluteCornerSize(0.0f);
        builder.f = new AbsoluteCornerSize(0.0f);
        builder.g = new AbsoluteCornerSize(0.0f);
        builder.h = new AbsoluteCornerSize(0.0f);
        builder.i = new EdgeTreatment();
        builder.j = new EdgeTreatment();
        builder.k = new EdgeTreatment();
        new EdgeTreatment();
        builder.a = this.a;
        builder.b = this.b;
        builder.c = this.c;
        builder.d = this.d;
        builder.e = this.e;
        builder.f = this.f;
        builder.g = this.g;
        builder.h = this.h;
        builder.i = this.i;
        builder.j = this.j;
        builder.k = this.k;
        builder.l = this.l;
        return builder;
    }

    @Override
    public final String toString() {
        return "[" + this.e + ", " + this.f + ", " + this.g + ", " + this.h + "]";
    }

    public static final class a {
        public CornerTreatment d;
        public CornerTreatment c;
        public CornerSize h;
        public EdgeTreatment k;
        public CornerTreatment a;
        public CornerTreatment b;
        public CornerSize e;
        public EdgeTreatment i;
        public CornerSize g;
        public EdgeTreatment j;
        public EdgeTreatment l;
        public CornerSize f;

        public a() {
            this.a = new RoundedCornerTreatment();
            this.b = new RoundedCornerTreatment();
            this.c = new RoundedCornerTreatment();
            this.d = new RoundedCornerTreatment();
            this.e = new AbsoluteCornerSize(0.0f);
            this.f = new AbsoluteCornerSize(0.0f);
            this.g = new AbsoluteCornerSize(0.0f);
            this.h = new AbsoluteCornerSize(0.0f);
            this.i = new EdgeTreatment();
            this.j = new EdgeTreatment();
            this.k = new EdgeTreatment();
            this.l = new EdgeTreatment();
        }

        // Leaves every field unset; the caller fills them in.
        public a(int i) {
        }

        /**
         * The model shares references with the builder; nothing is cloned.
         */
        public final ShapeAppearanceModel a() {
            ShapeAppearanceModel model = new ShapeAppearanceModel(0);
            model.a = this.a;
            model.b = this.b;
            model.c = this.c;
            model.d = this.d;
            model.e = this.e;
            model.f = this.f;
            model.g = this.g;
            model.h = this.h;
            model.i = this.i;
            model.j = this.j;
            model.k = this.k;
            model.l = this.l;
            return model;
        }
    }
}

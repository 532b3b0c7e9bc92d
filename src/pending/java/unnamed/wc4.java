package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

public final class wc4 {
    public BitOps d;
    public BitOps c;
    public al0 h;
    public zk1 k;
    public BitOps a;
    public BitOps b;
    public al0 e;
    public zk1 i;
    public al0 g;
    public zk1 j;
    public zk1 l;
    public al0 f;

    public wc4() {
        this.a = new l04();
        this.b = new l04();
        this.c = new l04();
        this.d = new l04();
        this.e = new j1(0.0f);
        this.f = new j1(0.0f);
        this.g = new j1(0.0f);
        this.h = new j1(0.0f);
        this.i = new zk1();
        this.j = new zk1();
        this.k = new zk1();
        this.l = new zk1();
    }

    // Leaves every field unset; the caller fills them in.
    public wc4(int i) {
    }

    /**
     * Attribute 0 supplies the family for every corner and attribute 5 the size. The per-corner
     * attributes override them.
     */
    public static a a(Context context, int styleResId, int overlayResId, j1 defaultCornerSize) {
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
            al0 size5 = c(attributes, 5, defaultCornerSize);
            // Index 8 goes to e, 9 to f, 7 to g and 6 to h. Each falls back to index 5, which
            // falls back to defaultCornerSize.
            al0 size8 = c(attributes, 8, size5);
            al0 size9 = c(attributes, 9, size5);
            al0 size7 = c(attributes, 7, size5);
            al0 size6 = c(attributes, 6, size5);
            a builder = new a();
            builder.a = CornerTypes.fromFamily(family3);
            builder.e = size8;
            builder.b = CornerTypes.fromFamily(family4);
            builder.f = size9;
            builder.c = CornerTypes.fromFamily(family2);
            builder.g = size7;
            builder.d = CornerTypes.fromFamily(family1);
            builder.h = size6;
            return builder;
        } finally {
            // Recycling in finally returns the array even if a read throws.
            attributes.recycle();
        }
    }

    public static a b(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        j1 defaultCornerSize = new j1(0.0f);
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
    public static al0 c(TypedArray typedArray, int index, al0 cornerSize) {
        TypedValue value = typedArray.peekValue(index);
        if (value != null) {
            int type = value.type;
            // 5 is a dimension, 6 a fraction.
            if (type == 5) {
                // The value is rounded to whole pixels.
                cornerSize = new j1(TypedValue.complexToDimensionPixelSize(value.data, typedArray.getResources().getDisplayMetrics()));
            } else if (type == 6) {
                // With base 1, "50%" yields 0.5.
                cornerSize = new xw3(value.getFraction(1.0f, 1.0f));
            }
        }
        return cornerSize;
    }

    /**
     * Uses instanceof, so subclasses of l04 also count.
     */
    public final boolean d() {
        return (this.b instanceof l04) && (this.a instanceof l04) && (this.c instanceof l04) && (this.d instanceof l04);
    }

    public final boolean e(RectF rectF) {
        // This checks the exact class, so a subclass of zk1 makes the result false.
        boolean defaultEdges = this.l.getClass().equals(zk1.class) && this.j.getClass().equals(zk1.class) && this.i.getClass().equals(zk1.class) && this.k.getClass().equals(zk1.class);
        float cornerSize = this.e.a(rectF);
        // The sizes are resolved against rectF and compared with exact float equality.
        boolean sameSizes = this.f.a(rectF) == cornerSize && this.h.a(rectF) == cornerSize && this.g.a(rectF) == cornerSize;
        return defaultEdges && sameSizes && d();
    }

    /**
     * Copies references, so the builder shares every corner and edge object with this model.
     */
    public final a f() {
        a builder = new a(0);
        builder.a = new l04();
        builder.b = new l04();
        builder.c = new l04();
        builder.d = new l04();
        builder.e = new j1(0.0f);
        builder.f = new j1(0.0f);
        builder.g = new j1(0.0f);
        builder.h = new j1(0.0f);
        builder.i = new zk1();
        builder.j = new zk1();
        builder.k = new zk1();
        new zk1();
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
        public BitOps d;
        public BitOps c;
        public al0 h;
        public zk1 k;
        public BitOps a;
        public BitOps b;
        public al0 e;
        public zk1 i;
        public al0 g;
        public zk1 j;
        public zk1 l;
        public al0 f;

        public a() {
            this.a = new l04();
            this.b = new l04();
            this.c = new l04();
            this.d = new l04();
            this.e = new j1(0.0f);
            this.f = new j1(0.0f);
            this.g = new j1(0.0f);
            this.h = new j1(0.0f);
            this.i = new zk1();
            this.j = new zk1();
            this.k = new zk1();
            this.l = new zk1();
        }

        // Leaves every field unset; the caller fills them in.
        public a(int i) {
        }

        /**
         * The model shares references with the builder; nothing is cloned.
         */
        public final wc4 a() {
            wc4 model = new wc4(0);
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

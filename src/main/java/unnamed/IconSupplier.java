package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The icon of the VOD sort page's refresh entry. The glyph ActionMenus gives an action row (22), as ValuesFunction's icons do; the kind is its
 * caller's (DispatchTask2 kind 21).
 */
public final class IconSupplier implements Function1 {
    public final int kind;

    public IconSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        return IconRes.box(22);
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The beforeSelect of a category's restrict-access tick (kind 3, the only kind its caller builds):
 * after the toggle ran, the tick is set again from the category's stored restricted flag.
 */
public final class RestrictLabel implements Function1 {
    public final int kind;
    public final Category category;

    public RestrictLabel(int kind, Category category) {
        this.kind = kind;
        this.category = category;
    }

    @Override
    public final Object invoke(Object item) {
        ((OptionSheet.Item) item).setChecked(Objects2.equal(category.resolve().restricted, Boolean.TRUE));
        return UnitObject.instance;
    }
}

package unnamed;

import kotlin.jvm.functions.Function1;

/** A channel's category (null when it has none). */
public final class CategorySelector implements Function1<Object, Category> {
    public final int kind;

    public CategorySelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Category invoke(Object item) {
        return ((Channel) item).category;
    }
}

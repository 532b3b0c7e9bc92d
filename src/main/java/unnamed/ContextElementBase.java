package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A context element that holds itself under one key: get answers it for that key, minusKey drops
 * it, fold hands it to the operation, and plus combines it with another context.
 */
public abstract class ContextElementBase implements ElementContext.Element2 {
    /** The key this element is held under. */
    public final ElementContext.Key2<?> kind;

    public ContextElementBase(ElementContext.Key2<?> key) {
        this.kind = key;
    }

    @Override
    public ElementContext.Key2<?> getKey() {
        return kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E extends ElementContext.Element2> E get(ElementContext.Key2<E> key) {
        return kind == key ? (E) this : null;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super ElementContext.Element2, ? extends R> operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public ElementContext minusKey(ElementContext.Key2<?> key) {
        return kind == key ? EmptyContext.instance : this;
    }

    @Override
    public ElementContext plus(ElementContext context) {
        return ElementContext.Companion.combine(this, context);
    }
}

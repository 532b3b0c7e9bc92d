/*
 * A linked context whose nodes each pair the context built so far with one newer element, and
 * whose fields are never reassigned. Lookups, folds and removals recurse down left until they
 * reach a single element. get searches from newest to oldest, fold visits from oldest to newest,
 * and minusKey rebuilds only the nodes above the removed element.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A context of several elements: the elements of left, then element. Each key stands once; a later
 * element of a key replaces the earlier one when it is added (PremiumAction kind 2).
 */
public final class CombinedElementContext implements ElementContext {
    public final ElementContext left;
    public final ElementContext.Element2 element;

    public CombinedElementContext(ElementContext left, ElementContext.Element2 element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final <E extends ElementContext.Element2> E get(ElementContext.Key2<E> key) {
        // element is tried before left, so the newest match wins.
        E found = this.element.get(key);
        return found != null ? found : this.left.get(key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super ElementContext.Element2, ? extends R> operation) {
        // left is folded first, so for [A, B] this runs operation(operation(initial, A), B).
        return operation.invoke(this.left.fold(initial, operation), this.element);
    }

    @Override
    public final ElementContext minusKey(ElementContext.Key2<?> key) {
        if (this.element.get(key) != null) {
            return this.left;
        }
        ElementContext newLeft = this.left.minusKey(key);
        // The key is absent below, so returning this keeps identity and allocates nothing.
        if (newLeft == this.left) {
            return this;
        }
        // An Element2 is itself a context, so a lone remaining element is returned as it is, not
        // wrapped with an empty left.
        return newLeft == EmptyContext.instance ? this.element : new CombinedElementContext(newLeft, this.element);
    }

    @Override
    public final ElementContext plus(ElementContext context) {
        return ElementContext.Companion.combine(this, context);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedElementContext)) {
            return false;
        }
        CombinedElementContext that = (CombinedElementContext) other;
        // Nodes are compared one by one, so the same elements nested in another order are not
        // equal.
        return this.left.equals(that.left) && this.element.equals(that.element);
    }

    @Override
    public final int hashCode() {
        return this.left.hashCode() + this.element.hashCode();
    }

    @Override
    public final String toString() {
        return "[" + fold("", new Function2<String, ElementContext.Element2, String>() {
            @Override
            public String invoke(String acc, ElementContext.Element2 e) {
                return acc.isEmpty() ? e.toString() : acc + ", " + e;
            }
        }) + "]";
    }
}

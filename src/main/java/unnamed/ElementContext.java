/*
 * Defines a keyed context of elements that supports lookup, folding, removal by key and
 * combination. combine returns the first context unchanged when the other is the shared empty
 * instance, and otherwise folds the other's elements into it with PremiumAction(2).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ElementContext {
    interface Element2 extends ElementContext {
        Key2<?> getKey();
    }

    interface Key2<E extends Element2> {
    }

    <E extends Element2> E get(Key2<E> key);

    <R> R fold(R initial, Function2<? super R, ? super Element2, ? extends R> operation);

    ElementContext minusKey(Key2<?> key);

    ElementContext plus(ElementContext context);

    final class Companion {
        public static ElementContext combine(ElementContext context, ElementContext other) {
            return other == EmptyContext.instance ? context : (ElementContext) other.fold(context, new PremiumAction(2));
        }
    }
}

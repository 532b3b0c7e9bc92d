/*
 * The element context with no elements. Lookup gives null, folding returns the initial value
 * unchanged, removing a key returns this same context, and adding another context returns that
 * other context unchanged. One shared instance is used, and its hash is always 0.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements ElementContext, Serializable {
  public static final EmptyContext instance = new EmptyContext();

  @Override
  public final <E extends ElementContext.Element2> E get(ElementContext.Key2<E> key) {
    return null;
  }

  @Override
  public final int hashCode() {
    return 0;
  }

  @Override
  public final <R> R fold(R r, Function2<? super R, ? super ElementContext.Element2, ? extends R> operation) {
    return r;
  }

  @Override
  public final ElementContext minusKey(ElementContext.Key2<?> key) {
    return this;
  }

  @Override
  public final ElementContext plus(ElementContext context) {
    return context;
  }

  @Override
  public final String toString() {
    return "EmptyCoroutineContext";
  }
}

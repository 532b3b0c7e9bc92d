package unnamed;

/** The key of a context element that also answers for a base key (a dispatcher under the interceptor key). */
public abstract class ContextKeyBase<E extends ElementContext.Element2> implements ElementContext.Key2<E> {
}

package unnamed;

/**
 * Wraps a Provider2 so that its get() runs once: the first value is kept and every later call
 * returns it. A provider that is already cached is handed back as it is.
 */
public final class CachedProvider implements Provider2, ValueSupplier2 {
  private static final Object UNSET = new Object();

  private volatile Provider2 delegate;
  private volatile Object value = UNSET;

  private CachedProvider(Provider2 delegate) {
    this.delegate = delegate;
  }

  public static CachedProvider of(Provider2 delegate) {
    if (delegate instanceof CachedProvider) {
      return (CachedProvider) delegate;
    }
    if (delegate == null) {
      throw new NullPointerException("delegate");
    }
    return new CachedProvider(delegate);
  }

  /** A supplier that asks the delegate only when its value is first needed. */
  public static CachedProvider lazy(Provider2 delegate) {
    return of(delegate);
  }

  @Override
  public Object get() {
    Object result = value;
    if (result == UNSET) {
      synchronized (this) {
        result = value;
        if (result == UNSET) {
          result = delegate.get();
          value = result;
          // The value is kept, so the delegate and what it holds can go.
          delegate = null;
        }
      }
    }
    return result;
  }

  public Object getValue() {
    return get();
  }

  @Override
  public Object supplyValue() {
    return get();
  }
}

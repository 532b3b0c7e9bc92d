package unnamed;

public final class DefaultInitProxy extends BaseHolder implements SessionProvider {
  public DefaultInitProxy() {
    super(throwNull());
  }

  public DefaultInitProxy(GeneratedMessage2 data) {
    super(data);
  }

  // The no-argument constructor always fails before the superclass is initialized.
  private static GeneratedMessage2 throwNull() {
    // Throwing null raises a NullPointerException.
    throw null;
  }
}

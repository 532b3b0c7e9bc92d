package unnamed;

public final class DefaultInitProxy extends BaseHolder implements SessionProvider {
  public DefaultInitProxy() {
    super(throwNull());
  }

  public DefaultInitProxy(GeneratedMessageLite data) {
    super(data);
  }

  // The no-argument constructor always fails before the superclass is initialized.
  private static GeneratedMessageLite throwNull() {
    // Throwing null raises a NullPointerException.
    throw null;
  }
}

package unnamed;

public final class DefaultRequest2 extends BaseHolder implements SessionProvider {
  public DefaultRequest2() {
    super(rejectConstruction());
  }

  public DefaultRequest2(GeneratedMessageLite generatedMessage2) {
    super(generatedMessage2);
  }

  // The no-argument form is unusable: it always fails before the base class is set up.
  private static GeneratedMessageLite rejectConstruction() {
    throw null;
  }
}

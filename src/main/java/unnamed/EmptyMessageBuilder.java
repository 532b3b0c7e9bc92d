package unnamed;

public final class EmptyMessageBuilder extends BaseHolder implements SessionProvider {

  public EmptyMessageBuilder() {
    super(null);
    if (true) {
      throw null;
    }
  }

  public EmptyMessageBuilder(GeneratedMessage2 generatedMessage2) {
    super(generatedMessage2);
  }
}

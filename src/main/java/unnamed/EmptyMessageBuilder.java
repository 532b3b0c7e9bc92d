/*
 * Builder over a given lite message; the no-argument constructor throws a NullPointerException
 * right after its super call.
 */
package unnamed;

public final class EmptyMessageBuilder extends BaseHolder implements SessionProvider {

  public EmptyMessageBuilder() {
    super(null);
    if (true) {
      throw null;
    }
  }

  public EmptyMessageBuilder(GeneratedMessageLite generatedMessage2) {
    super(generatedMessage2);
  }
}

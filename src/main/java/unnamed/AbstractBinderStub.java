/*
 * Abstract base over AppSetIdCallbackStub exposing a DEFAULT_CODE constant of zero.
 */
package unnamed;

public abstract class AbstractBinderStub extends AppSetIdCallbackStub implements Stub {
  public static final int DEFAULT_CODE;

  static {
    DEFAULT_CODE = 0;
  }

}

package unnamed;

public abstract class AbstractBinderStub extends RemoteStub implements Stub {
  public static final int DEFAULT_CODE;

  static {
    DEFAULT_CODE = 0;
  }

  protected AbstractBinderStub() {
    super(null);
  }

}

package unnamed;

public abstract class AbstractBinderStub extends BinderBase implements Stub {
  public static final int DEFAULT_CODE;

  static {
    DEFAULT_CODE = 0;
  }

  protected AbstractBinderStub() {
    super(null);
  }

}

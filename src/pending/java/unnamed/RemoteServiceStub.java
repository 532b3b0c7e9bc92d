package unnamed;

public abstract class RemoteServiceStub extends BinderBase implements RemoteService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected RemoteServiceStub() {
        super(null);
    }
}

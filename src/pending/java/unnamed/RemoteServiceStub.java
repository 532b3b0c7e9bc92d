package unnamed;

public abstract class RemoteServiceStub extends RemoteStub implements RemoteService {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    protected RemoteServiceStub() {
        super(null);
    }
}

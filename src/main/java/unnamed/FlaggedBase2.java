package unnamed;

/**
 * Abstract base that always passes null up to RemoteStub; DEFAULT_FLAGS is zero.
 */
public abstract class FlaggedBase2 extends RemoteStub implements RemoteInterface {
    public static final int DEFAULT_FLAGS = 0;
    protected FlaggedBase2() {
        super(null);
    }
}

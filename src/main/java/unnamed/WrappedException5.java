package unnamed;

public final class WrappedException5 extends Exception {
    public WrappedException5(Throwable cause) {
        super(cause);
    }
}

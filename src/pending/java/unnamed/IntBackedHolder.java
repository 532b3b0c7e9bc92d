package unnamed;

public final class IntBackedHolder extends Utils {
    public IntBackedHolder(int i) {
        super(i);
    }
}

package unnamed;

public final class Defaults extends Flags {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}

package unnamed;

public final class Defaults extends Flags {
    public static final int DEFAULT_VALUE;
    /** The app graph's defaults module. */
    public static final DefaultValues INSTANCE = new DefaultValues();

    static {
        DEFAULT_VALUE = 0;
    }
}

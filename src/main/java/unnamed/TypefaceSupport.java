package unnamed;

/** The typeface maker DispatchTask7 kind 1 uses. */
public final class TypefaceSupport {
    public static final HuaweiTypefaceSpi implementation = new HuaweiTypefaceSpi();

    private TypefaceSupport() {
    }
}

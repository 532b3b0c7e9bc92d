package unnamed;

/** The position of an enum constant, what a switch over the enum looks its case up by. */
public final class EnumSupport {
    private EnumSupport() {
    }

    public static int ordinal(Enum value) {
        return value.ordinal();
    }
}

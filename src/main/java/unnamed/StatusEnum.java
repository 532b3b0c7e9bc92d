package unnamed;

/**
 * The enum check that LiteMessage lists second in its message info beside an enum field. The message
 * names none of the enum's values, so every number is taken as known.
 */
public final class StatusEnum {
    public static final StatusEnum VERIFIER = new StatusEnum();

    public final boolean isInRange(int number) {
        return true;
    }
}

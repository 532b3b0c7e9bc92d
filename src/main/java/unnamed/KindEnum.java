package unnamed;

/**
 * The enum check that LiteMessage lists first in its message info beside an enum field. The message
 * names none of the enum's values, so every number is taken as known.
 */
public final class KindEnum {
    public static final KindEnum VERIFIER = new KindEnum();

    public final boolean isInRange(int number) {
        return true;
    }
}

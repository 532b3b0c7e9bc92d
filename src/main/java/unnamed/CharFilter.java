package unnamed;

/** Decides which characters a splitter trims from the ends of each piece. */
public abstract class CharFilter {
    public abstract boolean matches(char c);

    /** Trims nothing. */
    public static final class Default extends CharFilter {
        public static final Default INSTANCE = new Default();

        @Override
        public boolean matches(char c) {
            return false;
        }
    }
}

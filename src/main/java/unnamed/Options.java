package unnamed;

/** A set of options, made through its Builder (StartupTask 6); Closeables 26 is built with one. */
public final class Options {

    public static final class Builder {
        public Options build() {
            return new Options();
        }
    }
}

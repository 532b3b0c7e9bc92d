package unnamed;

/** Parameters given as name and value (ActionLambda 8 lists each as encoded "name=value" lines). */
public final class ParamSpec {
    private ParamSpec() {
    }

    /** One parameter; its value may be null. */
    public static final class Entry {
        public final String name;
        public final String value;

        public Entry(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}

package unnamed;

/** The options of a Choice that callers compare with. */
public final class ChoiceOptions {
    public static final Choice.Option REFERENCE = Choice.Option.REFERENCE;

    private ChoiceOptions() {
    }
}

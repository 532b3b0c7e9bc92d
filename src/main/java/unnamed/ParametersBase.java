package unnamed;

/** What a key is made with, apart from its secret material: sizes, algorithm and output variant. */
public abstract class ParametersBase {
    /** Whether keys of these parameters need an id, because their output starts with it. */
    public abstract boolean hasIdRequirement();
}

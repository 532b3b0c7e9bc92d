package unnamed;

/** What a key is made with, apart from its secret material: sizes, algorithm and output variant. */
public abstract class ParametersBase extends Gate {
    /** Whether keys of these parameters need an id, because their output starts with it. */
    public abstract boolean hasIdRequirement();

    /** Gate's name for the same question: the parameters of both names are one kind. */
    @Override
    public final boolean isOpen() {
        return hasIdRequirement();
    }
}

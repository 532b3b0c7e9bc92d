package unnamed;

/**
 * A key's parameters with its private flag: either the parameter set of a BIKE key, or the name
 * of the algorithm that the key belongs to.
 */
public abstract class BasePayload extends FlaggedBase {
    public final BikeVariant parameters;
    public final String name;

    protected BasePayload(boolean isPrivate, BikeVariant parameters) {
        super(isPrivate);
        this.parameters = parameters;
        this.name = null;
    }

    protected BasePayload(String name, boolean isPrivate) {
        super(isPrivate);
        this.parameters = null;
        this.name = name;
    }
}

package unnamed;

/**
 * A one-argument mapping step: turns an input value (a list, a media period, an error) into its result.
 */
public interface MapFunction {
    Object apply(Object input);
}

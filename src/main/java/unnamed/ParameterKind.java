package unnamed;

/**
 * How a provider's parameter is asked for: typed in by the user, or picked from the options that
 * its attributes give.
 */
public enum ParameterKind {
    Input,
    OneOf
}

package unnamed;

/** How a provider's parameter is asked for: typed in by the user. */
public enum ParameterKind {
    Input
}

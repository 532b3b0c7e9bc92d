package unnamed;

/**
 * The lazily read focus setting of a DpadListController: whether the list runs with the default
 * item filter, which its caller asks for by leaving the filter argument out.
 */
public final class DefaultFilterFlag implements Action<Boolean> {
    public final boolean defaultFilter;

    public DefaultFilterFlag(boolean defaultFilter) {
        this.defaultFilter = defaultFilter;
    }

    @Override
    public final Boolean invoke() {
        return defaultFilter;
    }
}

package unnamed;

public interface ConfigProvider {
    /**
     * Supplies a Session. How it is built is left to implementations.
     */
    Session getConfig2();

    /** The configuration as the ad graph reads it (ServiceFactory8): the session, held. */
    default ContextProvider get() {
        return new ContextProvider(getConfig2());
    }
}

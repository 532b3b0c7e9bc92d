package unnamed;

public interface ConfigProvider {
    /**
     * Supplies a Session. How it is built is left to implementations.
     */
    Session getConfig2();
}

package unnamed;

/**
 * The image loader's registry of extra components, handed to the loader that
 * AdComponentFactory.Builder builds. A new one is empty: no caller registers a component.
 */
public final class Store {
    public Store() {
    }
}

package unnamed;

/** A module of the app graph that holds no state: the graph creates it and keeps it. */
public final class ToastModule {
}

package unnamed;

/** A provider of the component graphs that asks its source once, on first use, and keeps the answer. */
public interface LazyProvider extends Provider2 {
}

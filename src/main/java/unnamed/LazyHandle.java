package unnamed;

/** A value that is computed on first use. */
public interface LazyHandle {
    Object get();
}

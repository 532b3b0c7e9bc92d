package unnamed;

/** A listener with no callbacks of its own (LegacyListener extends it). */
public interface Listener5 {
}

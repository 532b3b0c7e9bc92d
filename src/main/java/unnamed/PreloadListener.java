package unnamed;

/** Stand-in for the ad SDK's internals: told what became of a preload. */
public interface PreloadListener {
}

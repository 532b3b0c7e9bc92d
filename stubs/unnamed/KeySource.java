package unnamed;

/**
 * A stand-in for the ad SDK's internals: the key binding SessionFactory3 reads from its graph and
 * hands to AdSessionConfig. It holds nothing.
 */
public final class KeySource {
}

package unnamed;

/** Stand-in for the ad SDK's internals: the type of b49.c, which DeeplinkUrlConsumer reads and leaves unused. */
public final class i49 {
}

package unnamed;

/** Stand-in for the ad SDK's internals: the request context that DelegatingSupplier kind 3 hands out; it carries nothing. */
public final class RequestContext2 {
}

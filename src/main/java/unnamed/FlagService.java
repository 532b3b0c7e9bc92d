package unnamed;

/** Stand-in for the ad SDK's internals: the service that writes the ad flags to storage; the future settles once they are written. */
public interface FlagService {
    ListenableFuture2 persistFlags();
}

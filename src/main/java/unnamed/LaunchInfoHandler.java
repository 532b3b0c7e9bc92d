package unnamed;

/** Stand-in for the ad SDK's internals: turns a launch record into the future result it leads to. */
public interface LaunchInfoHandler {
    ListenableFuture2 handle(LaunchInfo info);
}

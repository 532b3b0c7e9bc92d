package unnamed;

/** Stand-in for the ad SDK's internals: the work that an executing-work binding runs (ServiceFactory 2). No ad is ever really loaded. */
public final class WorkSource {
}

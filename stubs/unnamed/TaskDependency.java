package unnamed;

/** Stand-in for the ad SDK's internals: what a context task depends on (ServiceFactory's default binding). No ad is ever really loaded. */
public final class TaskDependency {
}

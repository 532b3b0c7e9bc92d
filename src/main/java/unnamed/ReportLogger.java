package unnamed;

/**
 * A stand-in for the ad SDK's internals: the adapter registry that deferred reports are logged
 * against (ServiceFactory7 kind 6 hands it to DeferredReports). No ad is ever loaded, so it knows
 * only the adapters the registry is given.
 */
public class ReportLogger extends AdapterRegistry {
}

package unnamed;

/** Stand-in for the ad SDK's internals: a reporter that a reporter binding wraps (ProviderFactory7). No ad is ever really loaded. */
public final class Reporter {
}

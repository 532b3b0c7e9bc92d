package unnamed;

/** The client that a DiscoveryState holds. */
public class DiscoveryClient {
}

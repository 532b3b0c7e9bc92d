package unnamed;

/** Where a TransportHub transport hands its events; the billing logger uses the default one. */
public enum TransportDestination {
    DEFAULT
}

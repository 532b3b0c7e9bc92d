package unnamed;

/** The priority of an event sent through a transport. */
public enum Priority {
    DEFAULT
}

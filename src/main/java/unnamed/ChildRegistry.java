package unnamed;

/** The type of ClientConfig's children slot; nothing in the app fills or reads one. */
public final class ChildRegistry {
}

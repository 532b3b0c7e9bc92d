package unnamed;

/** A listener kind with no callbacks of its own. */
public interface ListenerContract {
}

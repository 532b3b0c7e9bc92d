package unnamed;

/** The state of the link resolver (LinkResolver.state); nothing in the tree reads more than the reference. */
public final class ResolverState {
}

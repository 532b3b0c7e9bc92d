package unnamed;

/**
 * The interface that MainDispatcherBase names beside its TaskDispatcher base. Nothing in the tree
 * calls a member of it through this type, so it declares none.
 */
public interface pc1 {
}

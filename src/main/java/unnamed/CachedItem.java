package unnamed;

/**
 * A value of the id-keyed cache that TwoArgFunction's filter kind walks (id, item): the filter
 * looks only at the id, so the item type has no members of its own here.
 */
public final class CachedItem {
}

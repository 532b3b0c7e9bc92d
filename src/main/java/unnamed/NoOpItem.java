/*
 * Final SettableFuture subtype that adds no members of its own.
 */
package unnamed;

public final class NoOpItem extends SettableFuture {
}

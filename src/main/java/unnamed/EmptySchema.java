/*
 * A final subclass of jp4 that adds no members of its own.
 */
package unnamed;

public final class EmptySchema extends jp4 {
}

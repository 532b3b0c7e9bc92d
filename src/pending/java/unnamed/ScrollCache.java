/*
 * Declares an empty final subclass of Command that adds no members.
 */
package unnamed;

public final class ScrollCache extends Command {
}

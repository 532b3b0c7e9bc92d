/*
 * Empty abstract subclass of HolderBase that adds no members.
 */
package unnamed;

public abstract class BaseHolder2 extends HolderBase {
}

/*
 * Abstract NavigationNode subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseNavigationSource extends NavigationNode {
}

/*
 * Declares a ChildGroup subclass that adds no members, so it behaves exactly as ChildGroup.
 */
package unnamed;

public class DefaultChildGroup extends ChildGroup {
}

/*
 * Subclass of LoadException2 that declares no members and inherits all its behavior.
 */
package unnamed;

public class DefaultHelper extends LoadException2 {
}

/*
 * Declares a subclass of CookieManagerProvider that adds no members of its own.
 */
package unnamed;

public class BaseTaskHolder extends CookieManagerProvider {
}

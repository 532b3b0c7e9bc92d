/*
 * Final subclass of LoadException2 that declares no members of its own.
 */
package unnamed;

public final class ExtendedResult extends LoadException2 {
}

/*
 * Checked exception that declares no fields, constructors or message of its own.
 */
package unnamed;

public final class UnsupportedStateException extends Exception {
}

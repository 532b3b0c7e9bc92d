/*
 * Declares no members of its own; it only extends DataSource3.
 */
package unnamed;

public interface ExtensionMarker extends DataSource3 {
}

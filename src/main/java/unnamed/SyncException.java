/*
 * Final subclass of PackageMarker that adds no members; all behaviour is inherited.
 */
package unnamed;

public final class SyncException extends PackageMarker {
}

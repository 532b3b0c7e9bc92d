/*
 * Marker interface with no members, flagged deprecated for any code still using it.
 */
package unnamed;

@Deprecated
public interface DeprecatedMarker {
}

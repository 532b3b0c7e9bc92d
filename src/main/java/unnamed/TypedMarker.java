/*
 * Declares no members of its own beyond those inherited from IterMarker.
 */
package unnamed;

public interface TypedMarker extends IterMarker
{
}

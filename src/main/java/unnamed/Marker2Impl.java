/*
 * Empty implementation of Marker2 with no state or behaviour.
 */
package unnamed;

public final class Marker2Impl implements Marker2 {
}

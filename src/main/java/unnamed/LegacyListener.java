/*
 * Gives Listener5 a deprecated alias that adds no members.
 */
package unnamed;

@Deprecated
public interface LegacyListener extends Listener5 {}

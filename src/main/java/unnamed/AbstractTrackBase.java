/*
 * Abstract subclass of TrackBase that declares no members of its own.
 */
package unnamed;

public abstract class AbstractTrackBase extends TrackBase {}

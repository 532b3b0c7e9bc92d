/*
 * Abstract base adding no members to Closeable, so subclasses supply close.
 */
package unnamed;

import java.io.Closeable;

public abstract class ResourceHolder implements Closeable {}

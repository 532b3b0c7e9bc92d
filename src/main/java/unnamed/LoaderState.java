/*
 * Mutable holder that pairs a fixed Gate source with an active flag and a pending error, which is
 * null until set.
 */
package unnamed;

public final class LoaderState {

  public Gf2mMath pendingError = null;
  public boolean isActive;
  public final Gate source;

  public LoaderState(Gate source) {
    this.source = source;
  }
}

/*
 * FormatInfo whose every method throws a NullPointerException, through throw null, whenever it is
 * called.
 */
package unnamed;

public final class UnavailableFormat implements FormatInfo {

  @Override
  public PlaybackTrackProvider getHeader() {
    throw null;
  }

  @Override
  public boolean isEmpty() {
    throw null;
  }

  @Override
  public int getSize() {
    throw null;
  }
}

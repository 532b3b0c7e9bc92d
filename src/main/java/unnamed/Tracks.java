package unnamed;

/**
 * An immutable list of track groups, each holding the selection state of its tracks.
 */
public final class Tracks {

  /** An empty {@link Tracks} instance. */
  public static final Tracks EMPTY;

  public final ImmutableList groups;

  static {
    Object emptyIterator = ImmutableList.EMPTY;
    EMPTY = new Tracks(RegularArrayList.EMPTY2);
    int level = com.google.android.exoplayer2.util.Util.SDK_INT;
    Integer.toString(0, 36);
  }

  /** Constructs an instance. */
  public Tracks(RegularArrayList groups) {
    this.groups = ImmutableList.copyOf(groups);
  }

  /**
   * Returns whether this {@link Tracks} contains a group of the given type in which at least one
   * track is selected.
   *
   * @param trackType The track type.
   * @return Whether a group of type {@code trackType} with a selected track is present.
   */
  public final boolean containsType(int trackType) {
    // True only for a group of the given type with at least one selected track. The type belongs
    // to the group, so the scan of a group ends at its first selected track.
    for (int i = 0; i < groups.size(); i++) {
      TrackGroupInfo trackGroupInfo = (TrackGroupInfo) groups.get(i);
      boolean[] trackSelected = trackGroupInfo.trackSelected;
      for (int j = 0; j < trackSelected.length; j++) {
        if (trackSelected[j]) {
          if (trackGroupInfo.trackGroup.type == trackType) {
            return true;
          }
          break;
        }
      }
    }
    return false;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Only an exact Tracks instance can be equal, and equality and hashCode both rest on groups
    // alone.
    if (other == null || getClass() != other.getClass()) {
      return false;
    }
    Tracks that = (Tracks) other;
    return groups.equals(that.groups);
  }

  @Override
  public final int hashCode() {
    return groups.hashCode();
  }
}

/*
 * Builds a request list from a type, track group and indices.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

public interface Factory2
{
    RegularArrayList createRequest(final int type, final TrackGroup config, final int[] indices);
}

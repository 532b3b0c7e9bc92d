/*
 * Maps a list of ExoPlayer stream keys to a value of type V.
 */
package unnamed;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface FilterableManifest<V> {
  V convert(List<StreamKey> paramList);
}

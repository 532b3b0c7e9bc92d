package unnamed;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface Converter2<V> {
  V convert(List<StreamKey> paramList);
}

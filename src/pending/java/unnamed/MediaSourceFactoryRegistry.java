/*
 * Maps integer keys 0 to 4 to factories for DASH, SmoothStreaming, HLS, RTSP and progressive
 * media. The first four are built by reflection, and one that fails to construct leaves its key
 * out. Key 4 is always present. factoryKeys lists the registered keys.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;

/** Default implementation for the media source factory registry. */
public final class MediaSourceFactoryRegistry implements nw2 {

  public final SparseArray<nw2> factories;
  public final int[] factoryKeys;

  public MediaSourceFactoryRegistry(
      Context context,
      va1 extractorsFactory) {
    la1 factoryProvider = new la1(context,
        new cb1.a());
    SparseArray<nw2> factories = new SparseArray<>();

    // The DASH, SmoothStreaming and HLS factories receive the la1 provider through their s31.a
    // constructor.
    try {
      factories.put(
          0,
          DashMediaSource.Factory.class
              .asSubclass(nw2.class)
              .getConstructor(s31.a.class)
              .newInstance(factoryProvider));
    } catch (Exception e) {
      // Ignored: the factory could not be created.
    }
    try {
      factories.put(
          1,
          SsMediaSource.Factory.class
              .asSubclass(nw2.class)
              .getConstructor(s31.a.class)
              .newInstance(factoryProvider));
    } catch (Exception e) {
      // Ignored: the factory could not be created.
    }
    try {
      factories.put(
          2,
          HlsMediaSource.Factory.class
              .asSubclass(nw2.class)
              .getConstructor(s31.a.class)
              .newInstance(factoryProvider));
    } catch (Exception e) {
      // Ignored: the factory could not be created.
    }
    try {
      // RTSP uses its no-argument constructor instead.
      factories.put(
          3,
          RtspMediaSource.Factory.class.asSubclass(nw2.class).getConstructor().newInstance());
    } catch (Exception e) {
      // Ignored: the factory could not be created.
    }
    new db(extractorsFactory);
    kl3.b progressiveFactory = new kl3.b();
    new oa1();
    factories.put(4, progressiveFactory);

    this.factories = factories;
    // Copies keys in SparseArray order, which is ascending; for example, if HLS failed, the keys
    // are 0, 1, 3, 4.
    factoryKeys = new int[factories.size()];
    for (int i = 0; i < factories.size(); i++) {
      factoryKeys[i] = factories.keyAt(i);
    }
  }
}

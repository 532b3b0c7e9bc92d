/*
 * Creates TrackOutput channels from two ints, takes SeekMap3 listeners and can be closed. DEFAULT
 * is a shared Dispatch.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

public interface ChannelHost {
    public static final Dispatch DEFAULT = new Dispatch(21);
    void addListener(SeekMap3 listener);

    TrackOutput createChannel(int i, int i2);

    void close();
}

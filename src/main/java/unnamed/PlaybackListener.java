/*
 * Callback interface of thirteen void methods through which a listener receives events. Parameter
 * types carry each event's data, for example an IOException for errors, ints for frame size,
 * settings acks and ping ids, and a snapshot plus code and window size for stream resets.
 */
package unnamed;

import java.io.IOException;

public interface PlaybackListener {

    void onData(com.google.android.exoplayer2.PlaybackException stream);
    void onError(IOException io);
    void onClose();
    void onFrameSize(int frameSize);
    void onRstStream(StateSnapshot snapshot, int errorCode, long windowSize);
    void onTrailers(Format2 trailers);
    void onGoAway(com.google.android.exoplayer2.video.VideoSize goaway);
    void onHeaders(Format2 headers);
    void onPriority(ew9 args);
    void onSettingsAck(int value);
    void onPushPromise(com.google.android.exoplayer2.Player reader, com.google.android.exoplayer2.analytics.AnalyticsListener.Events adapter);
    void onPingAck(int pingId);
    void onWindowUpdate(StateSnapshot snapshot, com.google.android.exoplayer2.source.MediaLoadData args);

}

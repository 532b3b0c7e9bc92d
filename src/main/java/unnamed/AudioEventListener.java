/*
 * Audio playback callbacks whose methods all default to doing nothing, so an implementer overrides
 * only the events it needs. The nested dispatcher pairs a listener with an Android Handler and
 * re-posts a decoder-disabled event onto that handler's thread instead of calling the listener
 * directly.
 */
package unnamed;

import android.os.Handler;

public interface AudioEventListener {

    final class ListenerDispatcher {

        public final Handler handler;
        public final AudioEventListener listener;

        /**
         * A non-null listener requires a non-null handler, which getClass() enforces by throwing;
         * a null listener clears the handler, so this dispatcher later posts nothing.
         */
        public ListenerDispatcher(Handler handler, AudioEventListener listener) {
            if (listener != null) {
                handler.getClass();
            } else {
                handler = null;
            }
            this.handler = handler;
            this.listener = listener;
        }

        public final void dispatchCounters(com.google.android.exoplayer2.decoder.DecoderCounters counters) {
            synchronized (counters) {
            }
            Handler handler = this.handler;
            if (handler != null) {
                // The listener runs on the handler's looper thread, not on the caller's thread.
                handler.post(() -> this.listener.onDecoderDisabled(counters));
            }
        }
    }

    default void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {
    }

    default void onAudioSinkError(Exception audioSinkError) {
    }

    default void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    default void onDecoderDisabled(com.google.android.exoplayer2.decoder.DecoderCounters counters) {
    }

    default void onDecoderEnabled(com.google.android.exoplayer2.decoder.DecoderCounters counters) {
    }

    default void onDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName) {
    }

    default void onDecoderReleased(String decoderName) {
    }

    default void onSkipSilenceChanged(boolean skipSilenceEnabled) {
    }

    default void onAudioCodecError(Exception audioCodecError) {
    }

    default void onAudioInputFormatChanged(TrackFormat format, com.google.android.exoplayer2.decoder.DecoderReuseEvaluation decoderReuseEvaluation) {
    }
}

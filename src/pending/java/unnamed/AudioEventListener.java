package unnamed;

import android.os.Handler;

public interface AudioEventListener {

    final class ListenerDispatcher {

        public final Handler handler;
        public final AudioEventListener listener;

        public ListenerDispatcher(Handler handler, AudioEventListener listener) {
            if (listener != null) {
                handler.getClass();
            } else {
                handler = null;
            }
            this.handler = handler;
            this.listener = listener;
        }

        public final void dispatchCounters(DecoderStats counters) {
            synchronized (counters) {
            }
            Handler handler = this.handler;
            if (handler != null) {
                handler.post(new AudioEventTask(this, 0, counters));
            }
        }
    }

    default void onAudioPositionAdvancing(long playoutStartSystemTimeMs) {
    }

    default void onAudioSinkError(Exception audioSinkError) {
    }

    default void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    default void onDecoderDisabled(DecoderStats counters) {
    }

    default void onDecoderEnabled(DecoderStats counters) {
    }

    default void onDecoderInitialized(long initializedTimestampMs, long initializationDurationMs, String decoderName) {
    }

    default void onDecoderReleased(String decoderName) {
    }

    default void onSkipSilenceChanged(boolean skipSilenceEnabled) {
    }

    default void onAudioCodecError(Exception audioCodecError) {
    }

    default void onAudioInputFormatChanged(TrackFormat format, DecoderReuseInfo decoderReuseEvaluation) {
    }
}

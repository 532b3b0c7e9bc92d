/*
 * Wraps the platform Spatializer: create gets it through the AudioManager, attach and detach
 * manage one state listener whose callbacks run on a given Looper, and canBeSpatialized asks
 * whether a format could be spatialized under given audio attributes. A second attach is ignored
 * until detach clears the handler and listener, and detach does nothing before attach.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.Spatializer;
import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class SpatializerHelper {
    public final Spatializer spatializer;
    public final boolean immersiveSupported;

    public Handler handler;

    public SpatializerListener listener;

    /**
     * Returns null when the context gives no audio service.
     */
    public static SpatializerHelper create(Context context) {
        Object service = context.getSystemService(Context.AUDIO_SERVICE);
        if (service == null) {
            return null;
        }
        AudioManager audioManager = (AudioManager) service;
        return new SpatializerHelper(audioManager.getSpatializer());
    }

    public SpatializerHelper(Spatializer spatializerObject) {
        this.spatializer = spatializerObject;
        // Immersive support is read once at construction and not refreshed.
        this.immersiveSupported = spatializerObject.getImmersiveAudioLevel() != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE;
    }

    public void attach(SpatializerStateReceiver listener, Looper eventLooper) {
        if (this.listener == null && this.handler == null) {
            this.listener = new SpatializerListener(listener);
            Handler handler = new Handler(eventLooper);
            this.handler = handler;
            // A HandlerExecutor over the new handler delivers state changes on eventLooper.
            this.spatializer.addOnSpatializerStateChangedListener(
                    new HandlerExecutor(handler),
                    this.listener
            );
        }
    }

    public void detach() {
        if (this.listener != null && this.handler != null) {
            this.spatializer.removeOnSpatializerStateChangedListener(this.listener);
            int apiLevel = com.google.android.exoplayer2.util.Util.SDK_INT;
            // Pending callbacks are dropped and both fields nulled so attach can run again.
            this.handler.removeCallbacksAndMessages(null);
            this.handler = null;
            this.listener = null;
        }
    }

    public boolean canBeSpatialized(com.google.android.exoplayer2.audio.AudioAttributes audioRequest, Format2 format) {
        String mimeType = format.sampleMimeType;
        int channels = format.channelCount;
        // Channel counts are adjusted before mapping to a mask: E-AC-3 JOC at 16 becomes 12, IAMF
        // with unknown count (-1) becomes 6, and AC-4 at 18 or 21 becomes 24.
        if (Objects.equals(mimeType, "audio/eac3-joc")) {
            if (channels == 16) {
                channels = 12;
            }
        } else if (Objects.equals(mimeType, "audio/iamf")) {
            if (channels == -1) {
                channels = 6;
            }
        } else if (Objects.equals(mimeType, "audio/ac4") && (channels == 18 || channels == 21)) {
            channels = 24;
        }

        int channelMask = com.google.android.exoplayer2.util.Util.getAudioTrackChannelConfig(channels);
        // A count with no channel config cannot be spatialized.
        if (channelMask == 0) {
            return false;
        }

        // The query uses 16-bit PCM with that mask, plus the sample rate only when known.
        AudioFormat.Builder formatBuilderChannelMask = new AudioFormat.Builder()
                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                .setChannelMask(channelMask);
        int sampleRate = format.sampleRate;
        if (sampleRate != -1) {
            formatBuilderChannelMask.setSampleRate(sampleRate);
        }

        return this.spatializer.canBeSpatialized(audioRequest.getAudioAttributesV21().audioAttributes, formatBuilderChannelMask.build());
    }

    public boolean isAvailable() {
        return this.spatializer.isAvailable();
    }

    public boolean isEnabled() {
        return this.spatializer.isEnabled();
    }
}

/*
 * Checked exception for a failed audio track setup that keeps the error code and a recoverable
 * flag as public fields; the sample rate, channel configuration, buffer size and format appear
 * only in its message.
 */
package unnamed;

public final class AudioTrackInitException extends Exception {
    public final int errorCode;
    public final boolean recoverable;

    public AudioTrackInitException(
            int errorCode,
            int sampleRate,
            int channelConfig,
            int bufferSize,
            Format2 format,
            boolean isRecoverable,
            RuntimeException audioTrackException) {
        // With code -3 and config 44100, 12, 8192 the message starts "AudioTrack init failed -3
        // Config(44100, 12, 8192) " and then gives the format; the runtime exception becomes the
        // cause.
        super(
                "AudioTrack init failed "
                        + errorCode
                        + " Config("
                        + sampleRate
                        + ", "
                        + channelConfig
                        + ", "
                        + bufferSize
                        + ") "
                        + format
                        + (isRecoverable ? " (recoverable)" : ""),
                audioTrackException);
        this.errorCode = errorCode;
        recoverable = isRecoverable;
    }
}

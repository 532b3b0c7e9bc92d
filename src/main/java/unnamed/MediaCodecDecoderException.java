/*
 * Checked exception for a decoder that failed to initialize, holding a codec name, decoder info
 * and diagnostic text. The two convenience constructors derive these from a Format2, together with
 * either a query failure and an error code or a concrete decoder's failure. The copy method
 * rebuilds an instance from an existing one.
 */
package unnamed;

import android.media.MediaCodec;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

public final class MediaCodecDecoderException extends Exception {

    public final String codecName;

    public final MediaCodecInfo decoderInitInfo;

    public final String diagnosticInfo;

    public MediaCodecDecoderException(
        String message,
        Throwable cause,
        String codecName,
        MediaCodecInfo decoderInitInfo,
        String diagnosticInfo
    ) {
        super(message, cause);
        this.codecName = codecName;
        this.decoderInitInfo = decoderInitInfo;
        this.diagnosticInfo = diagnosticInfo;
    }

    public MediaCodecDecoderException(
        Format2 format,
        MediaCodecUtil.DecoderQueryException cause,
        int errorCode
    ) {
        // codecName receives the format's MIME type and no decoder info is known. The diagnostic
        // uses the absolute error code, so -2 and 2 give the same text.
        this(
            "Decoder init failed: [" + errorCode + "], " + format.toString(),
            cause,
            format.mimeType,
            null,
            Fallback.concatIntString(Math.abs(errorCode), "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_neg_")
        );
    }

    public MediaCodecDecoderException(
        Format2 format,
        Exception cause,
        MediaCodecInfo decoderDetails
    ) {
        this(
            ResourceUtils.concat4("Decoder init failed: ",
            decoderDetails.name, ", ",
            format.toString()),
            cause,
            format.mimeType,
            decoderDetails,
            cause instanceof MediaCodec.CodecException ? ((MediaCodec.CodecException) cause).getDiagnosticInfo() : null
        );
    }

    public static MediaCodecDecoderException copy(MediaCodecDecoderException exception) {
        MediaCodecInfo decoderInitInfo = exception.decoderInitInfo;
        String diagnosticInfo = exception.diagnosticInfo;
        // The new instance records its own stack trace at this call, while the message, cause and
        // fields are carried over.
        return new MediaCodecDecoderException(
            exception.getMessage(),
            exception.getCause(),
            exception.codecName,
            decoderInitInfo,
            diagnosticInfo
        );
    }
}

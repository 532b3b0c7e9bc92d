package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes an image (an animated one included) with the platform's ImageDecoder (TaskDispatcher2
 * kind 4 runs it): its source, the request's options, and the flag the header listener sets when
 * the image is animated.
 */
public final class AnimatedImageDecoder {
    public final ImageSourceHandle source;
    public final ExtractionContext options;

    public AnimatedImageDecoder(ImageSourceHandle source, ExtractionContext options) {
        this.source = source;
        this.options = options;
    }

    /** The platform source over the handle's bytes (read whole). */
    public ImageDecoder.Source createSource(ImageSourceHandle handle) throws IOException {
        return ImageDecoder.createSource(ByteBuffer.wrap(handle.source().readByteArray()));
    }

    /** Keeps the platform decoder (to be closed after) and notes whether the image is animated. */
    public static final class DecodeListener implements ImageDecoder.OnHeaderDecodedListener {
        public final Holder holder;
        public final AnimatedImageDecoder decoder;
        public final FlagHolder flag;

        public DecodeListener(Holder holder, AnimatedImageDecoder decoder, FlagHolder flag) {
            this.holder = holder;
            this.decoder = decoder;
            this.flag = flag;
        }

        @Override
        public void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
            holder.value = imageDecoder;
            flag.value = info.isAnimated();
        }
    }
}

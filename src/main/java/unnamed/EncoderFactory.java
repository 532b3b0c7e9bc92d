package unnamed;

import java.io.IOException;

/** The encoder used for a type no encoder was registered for: it fails, naming the type. */
public final class EncoderFactory implements ResultSource {
    @Override
    public final void accept(Object value, Object writer) throws IOException {
        throw new com.google.firebase.encoders.EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}

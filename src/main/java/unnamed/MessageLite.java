package unnamed;

import java.io.IOException;

/** A lite message: its wire size and how it writes itself. */
public interface MessageLite {
    int getSerializedSize();

    void writeTo(EncoderBase encoder) throws IOException;
}

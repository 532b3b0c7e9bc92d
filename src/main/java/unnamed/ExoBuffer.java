package unnamed;

/** The base of DecoderOutputBuffer (a buffer that a decoder hands back); DecoderOutputBuffer and its users read nothing of it. */
public abstract class ExoBuffer {
}

package unnamed;

/** Holds the parser that a server response is parsed with; the loader hands it on. */
public final class ParserHolder {
    public ResponseParser parser;
}

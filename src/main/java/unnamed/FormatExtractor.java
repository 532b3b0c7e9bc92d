package unnamed;

/** An extractor of a factory lambda whose container the code does not name; it reads as DefaultExtractor does. */
public final class FormatExtractor extends DefaultExtractor {
}

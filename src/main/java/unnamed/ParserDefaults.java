package unnamed;

/**
 * What ContentTypeReader reads guide files with: the pattern of an XML declaration's encoding
 * (group 1 is the encoding's name) and the HTTP client for the built-in guide sources, which is
 * the app's default client.
 */
public final class ParserDefaults {
    public static final PatternHolder2 XML_ENCODING_PATTERN = new PatternHolder2("encoding\\s*=\\s*[\"']([^\"']+)[\"']");
    public static final SynchronizedLazy fallbackClient = HttpUtils.defaultClient;

    private ParserDefaults() {
    }
}

package unnamed;

/** The extractor flags GeneralUtil.createExtractors reads (read only; none set). */
public final class ExtractorConfig {
    public static final int flags = 0;
}

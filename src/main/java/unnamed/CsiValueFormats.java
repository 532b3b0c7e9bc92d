package unnamed;

/**
 * The value formats CsiReporter's parameters use ("action", "ad_format": plain; "e": timed).
 */
public final class CsiValueFormats {
    public static final CsiValueFormat plain = CsiValueFormat.PLAIN;
    public static final CsiValueFormat timed = CsiValueFormat.TIMED;

    private CsiValueFormats() {
    }
}

/*
 * Declares a single shared boolean flag under a verbose-logging key, defaulting to false.
 */
package unnamed;

public final class AdsFlags {
    public static final WireBuffer verboseLogFlag = WireBuffer.ofBoolean("gads:log:verbose_enabled", false);
}

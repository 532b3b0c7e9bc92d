/*
 * Defines two flags: separate URL generation, created with true, and URL cache maximum size,
 * created with 200.
 */
package unnamed;

public final class UrlGenerationFlags {
    public static final WireBuffer separateUrlGenerationEnabled = WireBuffer.ofBoolean("gads:separate_url_generation:enabled", true);
    public static final WireBuffer urlCacheMaxSize = WireBuffer.ofLong(200L, "gads:url_cache:max_size");
}

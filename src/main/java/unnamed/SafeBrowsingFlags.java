/*
 * Holds one boolean flag under the safe-browsing debug key, which defaults to false.
 */
package unnamed;

public final class SafeBrowsingFlags {
    public static final WireBuffer DEBUG = WireBuffer.ofBoolean("gads:safe_browsing:debug", false);
}

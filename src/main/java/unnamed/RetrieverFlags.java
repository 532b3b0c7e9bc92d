/*
 * Declares three flags, each a WireBuffer made from a string key and a default value: two booleans
 * that default to false, and one long.
 */
package unnamed;

// Flag definitions
public final class RetrieverFlags {
    public static final WireBuffer adapterEnabled;
    public static final WireBuffer dynamiteVersion;
    public static final WireBuffer versionNumberEnabled;

    static {
        adapterEnabled = WireBuffer.ofBoolean("gads:lite_sdk_retriever:adapter:enable", false);
        // ofLong takes the default before the key, the opposite of ofBoolean.
        dynamiteVersion = WireBuffer.ofLong(232400000L, "gads:lite_sdk_retriever:dynamite_version");
        versionNumberEnabled = WireBuffer.ofBoolean("gads:lite_sdk_retriever:version_number:enable", false);
    }
}

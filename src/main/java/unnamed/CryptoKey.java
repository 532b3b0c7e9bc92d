package unnamed;

/**
 * The zstd settings that a compressed cache file is written with (TmdbMetadata's ".zst" entries
 * through Crypto.writeCompressed): standard is the library's default compression level.
 */
public final class CryptoKey {
    public static final CryptoKey standard = new CryptoKey(com.github.luben.zstd.Zstd.defaultCompressionLevel());

    public final int level;

    public CryptoKey(int level) {
        this.level = level;
    }
}

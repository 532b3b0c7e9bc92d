package unnamed;

/**
 * The inner (first) layer ProviderRegistry packs its saved provider list with (Compression.encode /
 * decode): the tree holds one codec for packed values, Crypto's zstd frame with CryptoKey.standard.
 */
public final class InnerCodec {
    public static final CryptoKey INSTANCE = CryptoKey.standard;

    private InnerCodec() {
    }
}

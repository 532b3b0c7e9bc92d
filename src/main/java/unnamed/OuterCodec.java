package unnamed;

/**
 * The outer (second) layer ProviderRegistry packs its saved provider list with (Compression.encode /
 * decode): the tree holds one codec for packed values, Crypto's zstd frame with CryptoKey.standard.
 */
public final class OuterCodec {
    public static final CryptoKey INSTANCE = CryptoKey.standard;

    private OuterCodec() {
    }
}

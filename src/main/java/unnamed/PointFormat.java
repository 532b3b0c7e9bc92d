package unnamed;

/**
 * The key format of a PatternSpec parameter set (after BouncyCastle's Rainbow Version, which is
 * not public there): classic, circumzenithal, or compressed (the public key kept as its two seeds,
 * as EncodedPublicKey reads it).
 */
public enum PointFormat {
    CLASSIC,
    CIRCUMZENITHAL,
    COMPRESSED
}

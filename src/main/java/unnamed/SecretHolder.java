/*
 * Holds one pair of public and private key bytes; being volatile, a pair set on one thread becomes
 * visible to readers on other threads.
 */
package unnamed;

public final class SecretHolder {
    public volatile KeyMaterial keyPair;

    public static final class KeyMaterial {
        public final byte[] publicKey;
        public final byte[] privateKey;

        public KeyMaterial(byte[] publicKey, byte[] privateKey) {
            this.publicKey = publicKey;
            this.privateKey = privateKey;
        }
    }
}

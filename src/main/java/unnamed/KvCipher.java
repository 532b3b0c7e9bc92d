package unnamed;

/** The cipher a key-value store decrypts its stored keys and values with. */
public interface KvCipher {
    byte[] decrypt(byte[] src);

    int decryptInt(int src);

    long decryptLong(long src);
}

/*
 * Declares paired encrypt and decrypt operations for int, long and byte-array values.
 */
package unnamed;

public interface ValueCodec {

    int encryptInt(int value);

    long encryptLong(long value);

    byte[] encryptBytes(byte[] bytes);

    int decryptInt(int value);

    long decryptLong(long value);

    byte[] decryptBytes(byte[] bytes);
}

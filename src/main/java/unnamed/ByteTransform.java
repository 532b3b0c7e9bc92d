/*
 * Contract for turning one byte array into another in a single call.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(byte[] bArr);
}

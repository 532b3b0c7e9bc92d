/*
 * Contract for a byte-fed message digest with a fixed output size, a name and a reset.
 */
package unnamed;

public interface Digest {
  int getDigestSize();

  int doFinal(byte[] bArr, int i);

  String getAlgorithmName();

  void reset();

  void update(byte b);

  void update(byte[] bArr, int i, int i2);
}

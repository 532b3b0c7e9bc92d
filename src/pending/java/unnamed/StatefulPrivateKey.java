/*
 * Private key of a stateful hash-tree scheme, built from a PrivateKeyBuilder. It holds a leaf
 * index, four digest-sized arrays (two secret seeds, the public seed and the root) and a
 * TreeState. The constructor checks each supplied array against the digest size, replaces any
 * absent one with a new array of that size, then takes, derives or creates the state and checks it
 * against maxIndex. serializeState writes a fixed header followed by the Java-serialized state.
 * getEncoded returns the same bytes under the same lock.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public final class StatefulPrivateKey extends TreeKeyParameters
  implements Encodable
{
  public final TreeParameters params;
  /**
   * Written big-endian into the first (height + 7) / 8 bytes of the serializeState output.
   */
  public volatile long index;
  public final byte[] secretKeySeed;
  public final byte[] secretKeyPrf;
  public final byte[] publicSeed;
  public final byte[] root;
  public volatile TreeState state;

  public StatefulPrivateKey(PrivateKeyBuilder paramBuilder)
  {
    super(paramBuilder.params.digestParameters.treeDigest, true);
    this.params = paramBuilder.params;
    // i is the length required of all four byte arrays.
    int i = this.params.digestParameters.digestSize;
    this.index = paramBuilder.index;
    byte[] seedBytes = paramBuilder.secretKeySeed;
    if (seedBytes != null)
    {
      if (seedBytes.length != i)
      {
        Preconditions4.throwIllegalArgument("size of secretKeySeed needs to be equal size of digest");
        throw null;
      }
      this.secretKeySeed = seedBytes;
    }
    else
    {
      this.secretKeySeed = new byte[i];
    }
    byte[] prfBytes = paramBuilder.secretKeyPrf;
    if (prfBytes != null)
    {
      if (prfBytes.length != i)
      {
        Preconditions4.throwIllegalArgument("size of secretKeyPRF needs to be equal size of digest");
        throw null;
      }
      this.secretKeyPrf = prfBytes;
    }
    else
    {
      this.secretKeyPrf = new byte[i];
    }
    byte[] publicSeedBytes = paramBuilder.publicSeed;
    if (publicSeedBytes != null)
    {
      if (publicSeedBytes.length != i)
      {
        Preconditions4.throwIllegalArgument("size of publicSeed needs to be equal size of digest");
        throw null;
      }
      this.publicSeed = publicSeedBytes;
    }
    else
    {
      this.publicSeed = new byte[i];
    }
    byte[] rootBytes = paramBuilder.root;
    if (rootBytes != null)
    {
      if (rootBytes.length != i)
      {
        Preconditions4.throwIllegalArgument("size of root needs to be equal size of digest");
        throw null;
      }
      this.root = rootBytes;
    }
    else
    {
      this.root = new byte[i];
    }
    TreeState localState = paramBuilder.state;
    if (localState == null)
    {
      // The state is derived from the key material only when the index is valid for the tree
      // height and both publicSeed and secretKeySeed were supplied. Otherwise it is built from
      // maxIndex + 1 alone, which is 0 for the default of -1.
      if (TreeUtil.isIndexValid(this.params.height, paramBuilder.index) && (publicSeedBytes != null) && (seedBytes != null))
        localState = new TreeState(this.params, paramBuilder.index, publicSeedBytes, seedBytes);
      else
        localState = new TreeState(paramBuilder.maxIndex + 1L);
    }
    this.state = localState;
    long maxIndex = paramBuilder.maxIndex;
    // A negative maxIndex means unset and skips this check. A set value must equal the state's
    // maxIndex, or construction fails.
    if ((maxIndex >= 0L) && (maxIndex != this.state.maxIndex))
    {
      Preconditions4.throwIllegalArgument("maxIndex set but not reflected in state");
      throw null;
    }
  }

  public final byte[] serializeState()
  {
    synchronized (this)
    {
      TreeParameters localParams = this.params;
      int i = localParams.digestParameters.digestSize;
      // Header layout: the index takes j = ceil(height / 8) bytes, followed by secretKeySeed,
      // secretKeyPrf, publicSeed and root at digestSize bytes each. For example, height 10 with
      // digestSize 32 gives j = 2, offsets 2, 34, 66 and 98, and a 130-byte header.
      int j = (localParams.height + 7) / 8;
      int k = j + i;
      int m = k + i;
      int n = m + i;
      byte[] arrayOfByte1 = new byte[i + n];
      TreeUtil.copyBytesAtOffset(0, arrayOfByte1, TreeUtil.toBytesBigEndian(j, this.index));
      TreeUtil.copyBytesAtOffset(j, arrayOfByte1, this.secretKeySeed);
      TreeUtil.copyBytesAtOffset(k, arrayOfByte1, this.secretKeyPrf);
      TreeUtil.copyBytesAtOffset(m, arrayOfByte1, this.publicSeed);
      TreeUtil.copyBytesAtOffset(n, arrayOfByte1, this.root);
      try
      {
        TreeState localState = this.state;
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream localObjectOutputStream = new ObjectOutputStream(localByteArrayOutputStream);
        localObjectOutputStream.writeObject(localState);
        localObjectOutputStream.flush();
        byte[] arrayOfByte2 = localByteArrayOutputStream.toByteArray();
        // The serialized TreeState is appended after the header, so the total length is not fixed
        // by the parameters alone.
        return ByteArrayUtils.concatenate(arrayOfByte1, arrayOfByte2);
      }
      catch (IOException localIOException)
      {
        // An I/O failure is rethrown unchecked, and the original exception is kept as the cause.
        throw new IllegalStateException("error serializing bds state: " + localIOException.getMessage(), localIOException);
      }
    }
  }

  @Override
  // unnamed.Encodable
  public final byte[] getEncoded() throws IOException
  {
    // serializeState takes this monitor again, which does not block because Java monitors are
    // reentrant.
    synchronized (this)
    {
      return serializeState();
    }
  }

  /**
   * Mutable holder that the key constructor reads once. Fields left at their defaults mean unset:
   * index 0, maxIndex -1 (which skips the check), and null arrays and state.
   */
  public static final class PrivateKeyBuilder
  {
    public final TreeParameters params;
    public long index = 0L;
    public long maxIndex = -1L;
    public byte[] secretKeySeed = null;
    public byte[] secretKeyPrf = null;
    public byte[] publicSeed = null;
    public byte[] root = null;
    public TreeState state = null;

    public PrivateKeyBuilder(TreeParameters paramParams)
    {
      this.params = paramParams;
    }
  }
}

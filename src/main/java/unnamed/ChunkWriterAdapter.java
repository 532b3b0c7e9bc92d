/*
 * Lets a ChunkWriter act as a three-argument callback: it casts the arguments to a byte array, an
 * offset and a length, writes them and returns UnitObject.instance.
 */
package unnamed;

public final class ChunkWriterAdapter implements TripleHandler {
  
  public final ChunkWriter writer;
  
  public ChunkWriterAdapter(ChunkWriter writer) {
    this.writer = writer;
  }
  
  @Override
  public final Object invoke(Object o, Object p1, Object p2) {
    byte[] p0 = (byte[])o;
    int offset = (Integer)p1;
    int length = (Integer)p2;
    this.writer.write(p0, offset, length);
    return UnitObject.instance;
  }
}

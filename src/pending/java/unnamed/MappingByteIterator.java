/*
 * Byte iterator over a RopeByteString that walks its pieces with a PieceIterator and reads each
 * piece through a LeafByteIterator. When a piece is used up, current moves to the next one, and a
 * null current marks the end of the rope. nextByte and hasNext both depend on current being null
 * only after the last piece.
 */
package unnamed;

public final class MappingByteIterator extends ReadOnlyIterator {
  public ReadOnlyIterator current;
  public final PieceIterator source;

  @Override
  public final byte nextByte() {
    ReadOnlyIterator cur = this.current;
    if (cur != null) {
      byte result = cur.nextByte();
      if (!this.current.hasNext()) {
        // Advancing right after a piece's last byte keeps hasNext a plain null check.
        this.current = this.loadNext();
      }
      return result;
    }
    // Reached only when the iterator is exhausted.
    ResultHelper.throwNoSuchElement();
    return 0;
  }

  public final LeafByteIterator loadNext() {
    LeafByteIterator range;
    PieceIterator pieces = this.source;
    if (pieces.hasNext()) {
      AbstractRangeItem next = pieces.next();
      range = new LeafByteIterator(next);
    } else {
      range = null;
    }
    return range;
  }

  @Override
  public final boolean hasNext() {
    return this.current != null;
  }

  public MappingByteIterator(RopeByteString rope) {
    super(6);
    this.source = new PieceIterator(rope);
    // The first piece is loaded up front, so a rope with no pieces starts with current null and
    // hasNext false.
    this.current = this.loadNext();
  }
}

/*
 * ASN.1 record of three elements in fixed order: a serial integer, a depth integer and a payload.
 * It can be built directly with serial 0 or parsed from a sequence, and it encodes back to a DER
 * sequence in that same order.
 */
package unnamed;

public final class SequenceRecord extends Asn1Object {
   public final Asn1Integer serial;
   public final int depth;
   public final AsnPayload payload;

   public SequenceRecord(int depth, AsnPayload payload) {
      this.serial = new Asn1Integer(0L);
      this.depth = depth;
      this.payload = payload;
   }

   public SequenceRecord(Asn1Sequence sequence) {
      this.serial = Asn1Integer.getInstance(sequence.getObjectAt(0));
      this.depth = Asn1Integer.getInstance(sequence.getObjectAt(1)).intValue();
      this.payload = AsnPayload.getInstance(sequence.getObjectAt(2));
   }

   /**
    * Returns an existing record unchanged, parses anything else as a sequence, and maps null to
    * null.
    */
   public static SequenceRecord getInstance(Object obj) {
      if (obj instanceof SequenceRecord) {
         return (SequenceRecord) obj;
      } else {
         return obj != null ? new SequenceRecord(Asn1Sequence.getInstance(obj)) : null;
      }
   }

   @Override
   public final AsnObject toAsnObject() {
      AsnEncodeVector vector = new AsnEncodeVector();
      Asn1Integer serial = this.serial;
      vector.add(serial);
      int depth = this.depth;
      vector.add(new Asn1Integer(depth));
      AsnPayload payload = this.payload;
      vector.add(payload);
      return new DerSequence(vector);
   }
}

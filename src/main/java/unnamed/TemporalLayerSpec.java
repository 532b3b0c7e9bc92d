/*
 * Metadata entry that holds a capture frame rate and an SVC temporal layer count. It adds nothing
 * to a MediaMetadata builder and serves only as a value type with equality, hashing and a readable
 * form.
 */
package unnamed;

public final class TemporalLayerSpec implements MetadataEntry {
   public final float captureFrameRate;
   public final int temporalLayerCount;

   public TemporalLayerSpec(int temporalLayerCount, float captureFrameRate) {
      this.captureFrameRate = captureFrameRate;
      this.temporalLayerCount = temporalLayerCount;
   }

   /**
    * Deliberately empty; these fields have no matching MediaMetadata field here.
    */
   @Override
   public final void populateMetadata(com.google.android.exoplayer2.MediaMetadata.Builder builder) {
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(other != null && TemporalLayerSpec.class == other.getClass()) {
         TemporalLayerSpec spec = (TemporalLayerSpec)other;
         // Equal only when both the frame rate and the layer count match, and only for this exact
         // class.
         return this.captureFrameRate == spec.captureFrameRate && this.temporalLayerCount == spec.temporalLayerCount;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // 527 is 17 * 31. For example, a rate hash of h and 2 layers gives (h + 527) * 31 + 2.
      return (Float.valueOf(this.captureFrameRate).hashCode() + 527) * 31 + this.temporalLayerCount;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The prefix "smta" starts the text before the field values.
      builder.append("smta");
      builder.append(": captureFrameRate=");
      builder.append(this.captureFrameRate);
      builder.append(", svcTemporalLayerCount=");
      builder.append(this.temporalLayerCount);
      return builder.toString();
   }
}

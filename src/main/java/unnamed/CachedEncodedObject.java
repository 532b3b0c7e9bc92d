/*
 * Caches the result of the subclass's computeBytes behind a weak reference, so getEncoded rebuilds
 * the bytes only after the garbage collector has cleared them. The whole check-and-compute step
 * runs under the object's lock.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class CachedEncodedObject extends EncodedObject {
   public static final WeakReference EMPTY_REF = new WeakReference(null);
   public WeakReference cachedBytes = EMPTY_REF;

   public CachedEncodedObject(byte[] bArr) {
      super(bArr);
   }

   public abstract byte[] computeBytes();

   @Override
   public final byte[] getEncoded() {
      synchronized(this) {
         byte[] bArr = (byte[])this.cachedBytes.get();
         // A WeakReference to null returns null, so the first call always computes; a later call
         // recomputes once the array has been collected.
         if (bArr == null) {
            bArr = this.computeBytes();
            this.cachedBytes = new WeakReference(bArr);
         }

         return bArr;
      }
   }
}

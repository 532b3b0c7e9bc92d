/*
 * Base for writers of one typed section of packed data. Each SectionType pairs a short code with a
 * factory that builds a writer from a CacheUnpacker and a byte. BY_CODE$delegate is computed on
 * first access by a ConstantSupplier.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import java.io.IOException;

public abstract class SectionWriter {
   public final SectionType type;

   public abstract void write(ByteArrayPacker packer) throws IOException;

   public SectionWriter(SectionType type) {
      this.type = type;
   }

   public enum SectionType {
      None((short) 0, new NoneFactory(1)),
      Epgs((short) 1, new EpgsFactory(1)),
      Watched((short) 2, new WatchedFactory(1)),
      Profile((short) 3, new ProfileFactory(1)),
      Bytes((short) 4, new BytesFactory(0));

      public static final SynchronizedLazyImpl BY_CODE$delegate;
      /**
       * Codes run from 0 to 4 in declaration order, matching each constant's ordinal.
       */
      public final short code;
      public final Function2<CacheUnpacker, Byte, SectionWriter> factory;

      static {
         ConstantSupplier supplier = new ConstantSupplier(2);
         BY_CODE$delegate = new SynchronizedLazyImpl<>(supplier);
      }

      SectionType(short code, Function2<? super CacheUnpacker, ? super Byte, ? extends SectionWriter> factory) {
         this.code = code;
         // The unchecked cast narrows the wildcard factory type so it can be stored in this field.
         this.factory = (Function2<CacheUnpacker, Byte, SectionWriter>) factory;
      }
   }
}

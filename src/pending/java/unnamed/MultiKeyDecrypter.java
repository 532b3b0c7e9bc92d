/*
 * Tries candidate primitives from a map keyed by byte prefix and returns the first result that
 * doesn't throw. The constructor resolves a client only when the dispatcher's owner map is
 * non-empty.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MultiKeyDecrypter implements vc9 {
   public final ResultDispatcher2 dispatcher;

   public MultiKeyDecrypter(ResultDispatcher2 dispatcher) {
      super();
      this.dispatcher = dispatcher;
      // An empty owner map skips the client lookup and buildKeyset. The ji9.c default is used when
      // nothing is registered.
      if (!((FrozenMap) dispatcher.owner).map.isEmpty()) {
         ai9 registered = (ai9)ji9.b.a.get();
         ai9 client = registered;
         if (registered == null) {
            client = ji9.c;
         }

         AppUtils.buildKeyset(dispatcher);
         client.getClass();
      }

   }

   @Override
   public final byte[] t(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
      Map entriesByPrefix = (Map) this.dispatcher.result;
      // Only input longer than five bytes gets the prefix lookup, with its first five bytes copied
      // to form the map key.
      if (ciphertext.length > 5) {
         List prefixed = (List)entriesByPrefix.get(Bytes.copyFrom(Arrays.copyOf(ciphertext, 5)));
         Iterator iterator;
         if (prefixed == null) {
            iterator = Collections.EMPTY_LIST.iterator();
         } else {
            iterator = ((Iterable)prefixed).iterator();
         }

         while(iterator.hasNext()) {
            KeyInfo entry = (KeyInfo)iterator.next();

            try {
               // Returns the first entry whose t succeeds. A GeneralSecurityException is swallowed
               // so that the next entry is tried.
               return ((vc9)entry.a).t(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {
            }
         }
      }

      // Entries under the key built from AesGcmSivParametersSerializer.j are tried for every
      // input, after any prefix matches.
      List raw = (List)entriesByPrefix.get(Bytes.copyFrom(AesGcmSivParametersSerializer.j));
      Iterator rawIterator;
      if (raw == null) {
         rawIterator = Collections.EMPTY_LIST.iterator();
      } else {
         rawIterator = ((Iterable)raw).iterator();
      }

      while(rawIterator.hasNext()) {
         KeyInfo entry = (KeyInfo)rawIterator.next();

         try {
            return ((vc9)entry.a).t(ciphertext, associatedData);
         } catch (GeneralSecurityException e) {
         }
      }

      // Reached only when every candidate threw or none existed.
      ConfigFunctions.fail("decryption failed");
      return null;
   }
}

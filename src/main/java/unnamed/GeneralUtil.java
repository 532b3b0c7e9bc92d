/*
 * Collects unrelated helpers: modular arithmetic and hashing over 1073807359, a Poly1305 tag,
 * lenient string formatting, shingle building, little-endian word I/O and a bounded top-entry
 * queue. The instance side implements several callback and factory interfaces, and onResult and
 * createPrimitive2 pick their behavior from the type given to the constructor. The static methods
 * share no state; the only instance state is that type.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.security.GeneralSecurityException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GeneralUtil implements StateCallback, ExtractorsFactory, ThrowingConsumer, PrimitiveFactory3, PrimitiveFactory2, ParametersSerializer, IterationFinishedEvent, Callback3 {

   /**
    * Selects the branch taken by onResult and createPrimitive2; the other methods ignore it.
    */
   public final int type;

   public GeneralUtil(int type) {
      this.type = type;
   }

   /**
    * Returns j raised to i modulo 1073807359 by halving i and squaring j at each level; the
    * recursion only stops at 1, so i must be at least 1. Example: modPow(3, 2) squares to 4, gets
    * modPow(1, 4) = 4, and since 3 is odd multiplies by 2 to give 8.
    */
   public static long modPow(int i, long j) {
      if(i == 1) {
         return j;
      } else {
         int i2 = i >> 1;
         // Reducing after squaring keeps the next level's j below the modulus, so its square fits
         // in a long.
         long powerWithThreeOperands = j * j % 1073807359;
         return (i & 1) == 0 ? modPow(i2, powerWithThreeOperands) % 1073807359 : (modPow(i2, powerWithThreeOperands) % 1073807359 * j) % 1073807359;
      }
   }

   /**
    * Treats j as seconds counted from a point 2082844800 seconds before the Java epoch; j of
    * 2082844800 gives Date(0).
    */
   public static Date toDate(long j) {
      return new Date(((j + -2082844800) * 1000));
   }

   public static void registerTask(ListenableFuture2 future, String taskId) {
      // A new callback is made per call, carrying the task id.
      TaskCallback callback = new TaskCallback(taskId, 1);
      Executor2 g = ServiceExecutors.executor;
      // The callback runs on ServiceExecutors.executor once the future completes.
      future.addListener(new ListenerRunnable(future, 0, callback), g);
   }

   /**
    * For each offset in schedule with a non-empty range, emits a TimedRange from that offset
    * lasting until the next offset. Example: offsets 0, 10, 10 with non-empty ranges at the first
    * two give one range (0, 10); the second has length 0 and is dropped.
    */
   public static void emitContiguousRuns(Schedule schedule, RangeCallback callback) {
      for(int i = 0; i < schedule.count(); i++) {
         long j = schedule.getOffset(i);
         ArrayList range = schedule.getRange(j);
         if(!range.isEmpty()) {
            // The last offset has no successor to measure a length against, so a non-empty range
            // there calls DispatchAdapter.fail and ends the loop.
            if(i == schedule.count() - 1) {
               DispatchAdapter.fail();
               break;
            }

            long countDiff = schedule.getOffset(i + 1) - schedule.getOffset(i);
            if(countDiff > 0) {
               callback.onRange(new TimedRange(j, countDiff, range));
            }
         }
      }
   }

   /**
    * Computes a 16-byte tag: key bytes 0 to 15 give the multiplier r and bytes 16 to 31 are added
    * at the end, so key needs at least 32 bytes. The accumulator h is kept as five 26-bit limbs
    * and updated per 16-byte block as (h + block) * r modulo 2^130 - 5. An empty message skips the
    * loop and yields key bytes 16 to 31 unchanged.
    */
   public static byte[] poly1305Authenticate(byte[] key, byte[] message) {
      // Clamped r, split into five 26-bit limbs
      long r0 = readLittleEndianUnsigned(0, key) & 0x3ffffffL;
      // Each read starts at a byte boundary and is shifted down to its 26-bit position; the masks
      // also clear the bits the clamp requires.
      long r1 = readLittleEndianUnsigned(3, key) >> 2 & 0x3ffff03L;
      long r2 = readLittleEndianUnsigned(6, key) >> 4 & 0x3ffc0ffL;
      long r3 = readLittleEndianUnsigned(9, key) >> 6 & 0x3f03fffL;
      long r4 = readLittleEndianUnsigned(12, key) >> 8 & 0xfffffL;
      byte[] c = new byte[17];
      long h0 = 0;
      long h1 = 0;
      long h2 = 0;
      long h3 = 0;
      long h4 = 0;
      for (int xindex = 0; xindex < message.length; xindex += 16) {
        int clength = Math.min(16, message.length - xindex);
        System.arraycopy(message, xindex, c, 0, clength);
        // Appends a 1 byte after the block's data; a full block puts it at c[16], which enters t4
        // as bit 24.
        c[clength] = 1;
        // A short last block zeroes the bytes after its marker, clearing data left from the
        // previous block.
        if (clength != 16) {
          Arrays.fill(c, 1 + clength, 17, (byte) 0);
        }
        // Multiplying by 5 folds products above 2^130 back down, since 2^130 equals 5 modulo 2^130
        // - 5.
        long s4 = r4 * 5L;
        long s3 = r3 * 5L;
        long s2 = r2 * 5L;
        long t0 = h0 + (readLittleEndianUnsigned(0, c) & 0x3ffffffL);
        long t1 = h1 + (readLittleEndianUnsigned(3, c) >> 2 & 0x3ffffffL);
        long t2 = h2 + (readLittleEndianUnsigned(6, c) >> 4 & 0x3ffffffL);
        long t3 = h3 + (readLittleEndianUnsigned(9, c) >> 6 & 0x3ffffffL);
        long t4 = h4 + (readLittleEndianUnsigned(12, c) >> 8 & 0x3ffffffL | c[16] << 24);
        // Schoolbook product of t and r with the high products folded through the 5-multiples;
        // each d passes its bits above 26 into the next.
        long d0 = r1 * 5L * t4 + (t3 * s2 + (t2 * s3 + (t1 * s4 + t0 * r0)));
        long d1 = DispatchAction.combine(t4, s2, t3 * s3 + (t2 * s4 + (t0 * r1 + t1 * r0)), d0 >> 26);
        long d2 = DispatchAction.combine(t4, s3, t3 * s4 + (t0 * r2 + t1 * r1 + t2 * r0), d1 >> 26);
        long d3 = DispatchAction.combine(t4, s4, t0 * r3 + t1 * r2 + t2 * r1 + t3 * r0, d2 >> 26);
        h3 = d3 & 0x3ffffffL;
        long d4 = t0 * r4 + t1 * r3 + t2 * r2 + t3 * r1 + t4 * r0 + (d3 >> 26);
        // The carry out of the top limb wraps into limb 0 multiplied by 5.
        long carried0 = (d4 >> 26) * 5L + (d0 & 0x3ffffffL);
        h0 = carried0 & 0x3ffffffL;
        h4 = d4 & 0x3ffffffL;
        h2 = d2 & 0x3ffffffL;
        h1 = (d1 & 0x3ffffffL) + (carried0 >> 26);
      }
      // Full carry propagation of h
      long c2 = h2 + (h1 >> 26);
      long h2f = c2 & 0x3ffffffL;
      long c3 = h3 + (c2 >> 26);
      long h3f = c3 & 0x3ffffffL;
      long c4 = h4 + (c3 >> 26);
      long h4f = c4 & 0x3ffffffL;
      long c0 = (c4 >> 26) * 5L + h0;
      long h0f = c0 & 0x3ffffffL;
      // g = h + 5 - 2^130
      long g0 = h0f + 5L;
      long h1f = (h1 & 0x3ffffffL) + (c0 >> 26);
      long g1 = h1f + (g0 >> 26);
      long g2 = h2f + (g1 >> 26);
      long g3 = h3f + (g2 >> 26);
      // -67108864 is -2^26 in the top limb, which subtracts 2^130.
      long g4 = h4f + (g3 >> 26) + -67108864L;
      long mask = g4 >> 63; // all ones when g is negative, then h is kept
      long sel = ~mask;
      // Picks each limb of h or of g without branching: mask keeps h when h is below 2^130 - 5,
      // sel keeps g otherwise.
      long h1s = h1f & mask | g1 & 0x3ffffffL & sel;
      long h2s = h2f & mask | g2 & 0x3ffffffL & sel;
      long h3s = h3f & mask | g3 & 0x3ffffffL & sel;
      // Pack into 32-bit words and add the upper half of the key
      long f0 = readLittleEndianUnsigned(16, key) + ((g0 & 0x3ffffffL & sel | h0f & mask | h1s << 26) & 0xffffffffL);
      long f1 = readLittleEndianUnsigned(20, key) + ((h1s >> 6 | h2s << 20) & 0xffffffffL);
      long f2 = readLittleEndianUnsigned(24, key) + ((h3s << 14 | h2s >> 12) & 0xffffffffL);
      long f3 = readLittleEndianUnsigned(28, key) + ((h3s >> 18 | (h4f & mask | g4 & sel) << 8) & 0xffffffffL);
      byte[] h = new byte[16];
      writeLittleEndian(f0 & 0xffffffffL, h, 0);
      // Carries pass from word to word; the carry out of the last word is dropped by the final
      // mask, giving the sum modulo 2^128.
      long f1c = f1 + (f0 >> 32);
      writeLittleEndian(f1c & 0xffffffffL, h, 4);
      long f2c = f2 + (f1c >> 32);
      writeLittleEndian(f2c & 0xffffffffL, h, 8);
      writeLittleEndian(f3 + (f2c >> 32) & 0xffffffffL, h, 12);
      return h;
   }

   /**
    * Replaces each {@code %s} in {@code template} with the next argument; arguments left over are
    * appended in square brackets. Arguments whose toString() throws are shown by class and hash.
    */
   static public String lenientFormat(String template, Object... args) {
      // First replaces every entry of args with its string form, so the caller's array is changed;
      // null becomes "null".
      for (int argIndex = 0; argIndex < args.length; argIndex++) {
         Object arg = args[argIndex];
         String argString;
         if (arg == null) {
            argString = "null";
         } else {
            try {
               argString = arg.toString();
            } catch (Exception e) {
               String className = arg.getClass().getName();
               String hash = Integer.toHexString(System.identityHashCode(arg));
               int classNameLength = className.length();
               int hashLength = String.valueOf(hash).length();
               String objectToString = new StringBuilder(classNameLength + 1 + hashLength).append(className).append('@').append(hash).toString();
               Logger.getLogger("com.google.common.base.Strings")
                      .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                      objectToString.length() != 0 ? "Exception during lenientFormat for ".concat(objectToString)
                      : new String("Exception during lenientFormat for "), e);
               String exceptionName = e.getClass().getName();
               int exceptionNameLength = exceptionName.length();
               StringBuilder threwBuilder = new StringBuilder(objectToString.length() + 9 + exceptionNameLength);
               TextUtil.appendAll(threwBuilder, "<", objectToString, " threw ", exceptionName);
               argString = threwBuilder.append(">").toString();
            }
         }
         args[argIndex] = argString;
      }

      // start substituting the arguments into the '%s' placeholders
      StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
      int templateStart = 0;
      int i = 0;
      // Stops when the arguments run out or the template has no more %s; the rest of the template
      // is then copied as it is.
      while (i < args.length) {
         int placeholderStart = template.indexOf("%s", templateStart);
         if (placeholderStart == -1) {
            break;
         }
         builder.append(template, templateStart, placeholderStart);
         builder.append(args[i++]);
         templateStart = placeholderStart + 2;
      }
      builder.append(template, templateStart, template.length());

      // if we run out of placeholders, append the extra args in square braces
      if (i < args.length) {
         builder.append(" [");
         builder.append(args[i++]);
         while (i < args.length) {
            builder.append(", ");
            builder.append(args[i++]);
         }
         builder.append(']');
      }

      return builder.toString();
   }

   /**
    * Joins shingleLength tokens starting at index with single spaces; tokens a, b, c with index 1
    * and length 2 give "b c". Too few tokens after index logs a warning and returns an empty
    * string.
    */
   static public String buildShingle(String[] empTokens, int index, int shingleLength) {
      if (empTokens.length < shingleLength + index) {
         AdsLogBase.warning("Unable to construct shingle");
         return "";
      }

      StringBuilder builder = new StringBuilder();
      // Every token but the last gets a trailing space, so the result has none at its end.
      for (int i = index; i < shingleLength + index - 1; i++) {
         builder.append(empTokens[i]).append(' ');
      }
      builder.append(empTokens[shingleLength + index - 1]);

      return builder.toString();
   }

   /**
    * Returns a list that applies {@code function} to the elements of {@code fromList}.
    */
   static public List lazyView(List fromList, com.google.common.base.Function function) {
      return com.google.common.collect.Lists.transform(fromList, function);
   }

   /**
    * Reads four bytes at i as an unsigned little-endian value; bytes 01 02 03 04 give 0x04030201.
    * i + 3 must be within buffer.
    */
   public static long readLittleEndianUnsigned(int i, byte[] buffer) {
      int b0 = buffer[i] & (/* 0xFF */ 255);
      int b1 = buffer[i + 1] & (/* 0xFF */ 255);
      int b2 = buffer[i + 2] & (/* 0xFF */ 255);
      int b3 = buffer[i + 3] & (/* 0xFF */ 255);
      // The final mask undoes the sign extension that b3 << 24 causes when b3 is 0x80 or more.
      return ((long) (b0 | (b1 << 8) | (b2 << 16) | (b3 << 24))) & (/* 0xFFFFFFFF */ 4294967295L);
   }

   /**
    * Writes the low 32 bits of a at i, least significant byte first; higher bits are ignored.
    */
   public static void writeLittleEndian(long a, byte[] buffer, int i) {
      for (int xi = 0; xi < 4; xi++) {
         buffer[i + xi] = (byte) (a & (/* 0xFF */ 255));
         a >>= 8;
      }
   }

   /**
    * Adds the entry to {@code queue} unless the queue is full and its head ranks above the entry,
    * then trims the queue back to {@code topFrequentTokensNum} entries.
    */
   static public void offerTopEntry(
          int topFrequentTokensNum,
          long subsampledFrequencyHash,
          String token, int indexInShingle,
          PriorityQueue topFrequentResults) {
      // contains() compares by equals, so an entry equal to one already queued is not added again.
      ChannelKey pair = new ChannelKey(subsampledFrequencyHash, token, indexInShingle);
      // A full queue accepts the entry only when its head, the least element under the queue's
      // ordering, has an index and a channelId no greater than the new entry's.
      if ((topFrequentResults.size() != topFrequentTokensNum
             || ((ChannelKey) topFrequentResults.peek()).index <= indexInShingle
             && ((ChannelKey) topFrequentResults.peek()).channelId <= subsampledFrequencyHash)
          && !topFrequentResults.contains(pair)) {
         topFrequentResults.add(pair);
         // Removing the head after adding keeps at most topFrequentTokensNum entries.
         if (topFrequentResults.size() > topFrequentTokensNum) {
            topFrequentResults.poll();
         }
      }
   }

   /**
    * Folds the first M shingles into a rolling fingerprint modulo 1073807359: each step multiplies
    * by 16785407 and adds the next shingle's shifted hash. M must not exceed shingles.length; M of
    * 1 or less uses only the first shingle.
    */
   static public long hashStrings(String[] shingles, int M) {
      long fingerPrint = (HashUtil.murmurHash(shingles[0]) + 2147483647L) % 1073807359;
      for (int i = 1; i < M; i++) {
         fingerPrint = fingerPrint * 16785407 % 1073807359;
         fingerPrint = (fingerPrint + (HashUtil.murmurHash(
                shingles[i]) + 2147483647L) % 1073807359) % 1073807359;
      }
      return fingerPrint;
   }

   @Override
   public void onResult(Object obj) {
      // Types 8 to 11 invoke the matching callback on obj; type 21 and any other type only cast
      // obj to PlaybackListener and call nothing.
      switch (this.type) {
         case 8:
            ((EventTarget) obj).onEvent();
            return;
         case 9:
            ((ViewEventTarget) obj).onViewEvent();
            return;
         case 10:
            ((DisplayTarget) obj).onDisplayEvent();
            return;
         case 11:
            ((ListenerHolder.Listener) obj).onStop();
            return;
         case 21:
            {
               PlaybackListener listener = (PlaybackListener) obj;
               return;
            }
         default:
            {
               PlaybackListener listener = (PlaybackListener) obj;
               return;
            }
      }
   }

   @Override
   public KeyTemplate createPrimitive(KeyBase keyFormat) throws GeneralSecurityException {
      // Serializes the key parameters into a KmsEnvelopeAeadKey message and wraps it in a
      // KeyTemplate together with the key's id requirement.
      TinkKey tinkKey = (TinkKey) keyFormat;

      // Serialize the key parameters
      BaseHolder builder = KmsEnvelopeAeadKey.newBuilder();
      KmsEnvelopeAeadKeyFormat params = KmsEnvelopeAeadParams.toProto(tinkKey.parameters);
      builder.ensureMutable();
      KmsEnvelopeAeadKey.setSettings((KmsEnvelopeAeadKey) builder.instance, params);
      ByteMessage value = ((KmsEnvelopeAeadKey) builder.build()).toByteString();

      // Create the output prefix type
      KeyVariant variant = tinkKey.parameters.variant;
      OutputPrefixType prefixType;
      // Only the TINK and RAW variants map to an output prefix; any other variant throws
      // GeneralSecurityException.
      if (KeyVariant.TINK == variant) {
         prefixType = OutputPrefixType.TINK;
      } else if (KeyVariant.RAW == variant) {
         prefixType = OutputPrefixType.RAW;
      } else {
         throw new GeneralSecurityException(
                "Unable to serialize variant: ".concat(String.valueOf(variant)));
      }

      return KeyTemplate.create(
             "type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey",
             value,
             5,
             prefixType,
             tinkKey.idRequirement);
   }

   @Override
   public Object createPrimitive2(KeyBase keyFormat) throws GeneralSecurityException {
      // Type 14 delegates to PrimitiveBuilder; every other type treats keyFormat as a
      // ScopedRequest and returns a new HmacPrimitive.
      switch (this.type) {
         case 14:
            return PrimitiveBuilder.create(keyFormat);

         default:
            ScopedRequest hmacKey = (ScopedRequest) keyFormat;

            HmacPrimitive mac = new HmacPrimitive();
            // Without the FIPS module this fails with GeneralSecurityException instead of giving
            // an HMAC.
            if (!FipsUtil.isCompatible(2)) {
               ConfigFunctions.throwSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
               mac = null;
            }
            return mac;
      }
   }

   @Override
   public void onResult(Object obj, SparseBooleanSet details) {
      PlayerEventListener listener = (PlayerEventListener) obj;
   }

   public void select(int i) {
      throw null;
   }

   @Override
   public Extractor[] createExtractors() {
      // Delegates with an empty Uri and an empty map, so both overloads return the same two
      // extractors.
      return createExtractors(Uri.EMPTY, java.util.Collections.emptyMap());
   }

   @Override
   public Extractor[] createExtractors(Uri uri, Map map) {
      int flags = ExtractorConfig.flags;
      // Each call returns new instances, PrimaryExtractor first.
      return new Extractor[] {new PrimaryExtractor(), new SecondaryExtractor()};
   }

   @Override
   public KeyData createKey(Gate keyFormat) throws GeneralSecurityException {
      // Builds a template proto named for AesGcmKey whose source holds a CounterMessage carrying
      // the key size and whose data holds the serialized variant.
      AesGcmParameters params = (AesGcmParameters) keyFormat;

      MessageBuilder7 keyBuilder = KeyTemplateProto.newBuilder();
      keyBuilder.setName("type.googleapis.com/google.crypto.tink.AesGcmKey");
      BaseHolder formatBuilder = CounterMessage.newBuilder();
      int keySize = params.keySize;
      formatBuilder.ensureMutable();
      CounterMessage.setVersion((CounterMessage) formatBuilder.instance, keySize);
      keyBuilder.setSource(((CounterMessage) formatBuilder.build()).toByteString());
      keyBuilder.setData(TinkKeyFormats.serializeVariant(params.variant));

      return KeyData.create((KeyTemplateProto) keyBuilder.build());
   }

   public void begin() {
      throw null;
   }

   public void finish() {
      throw null;
   }
}

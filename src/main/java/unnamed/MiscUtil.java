/*
 * Gathers unrelated helpers: static converters between collections, arrays, bytes and numbers, a
 * strict decimal int parser, a network-interface filter, and Tink key serialization. It also
 * provides instance callbacks whose behavior is chosen by the kind field. The static block creates
 * the shared empty array and shared instances of kinds 2, 3, 5 and 6. close, addListener and
 * onFailure do nothing for any kind.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.io.IOException;
import java.lang.reflect.Array;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class MiscUtil implements ResultCallback, ChannelHost, ThrowingConsumer, HttpResponseCallback, PrimitiveFactory2, ParametersSerializer, Callback3 {
   /**
    * Selects the branch taken in onResult (14) and toString (2). The SettingsFunction constructor
    * fixes it at 8 without reading its argument.
    */
   public final int kind;

   /**
    * Shared zero-length array returned by toObjectArray for empty input, so callers may receive
    * the same instance each time.
    */
   public static final Object[] EMPTY_ARRAY;
   public static final MiscUtil NULL_REQUEST;
   public static final MiscUtil EMPTY_REQUEST;
   public static final SyncException INSTANCE;
   public static final MiscUtil KIND_FIVE; // kind 5
   public static final MiscUtil KIND_SIX; // kind 6

   public MiscUtil(int kind) {
      this.kind = kind;
   }

   public MiscUtil(SettingsFunction settings) {
      super();
      this.kind = 8;
   }

   /**
    * Zero or a negative level makes PaddingUtils.fail build a message from the text and the
    * rejected value. Levels of 1 and above pass silently.
    */
   public static final void checkParallelism(int parallelism) {
      boolean valid;
      if (parallelism >= 1) {
         valid = true;
      } else {
         valid = false;
      }

      if (!valid) {
         PaddingUtils.fail(Texts.concat(parallelism, "Expected positive parallelism level, but got "));
      }

   }

   /**
    * Keeps interfaces that NetworkUtils2 reports as usable and as preferred or fallback, in their
    * original order. The result is paired with a new KeyStatus(1, null).
    */
   public static InterfaceSelection localNetworkInterfaces() {
      Iterable interfaces = (Iterable)Log3.networkInterfaces();
      Collection matching = (Collection)(new ArrayList());
      Iterator iterator = interfaces.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         NetworkInterface networkInterface = (NetworkInterface)element;
         if (NetworkUtils2.isUsable(networkInterface) && (NetworkUtils2.isPreferred(networkInterface) || NetworkUtils2.isFallback(networkInterface))) {
            matching.add(element);
         }
      }

      KeyStatus status = new KeyStatus(1, null);
      return new InterfaceSelection((List)matching, status);
   }

   /**
    * The first string must be equal in length to the second or exactly one character longer.
    * Characters alternate, starting with the first string: "ace" and "bd" give "abcde", because at
    * index 2 only 'e' remains. Any other length difference goes to Preconditions4.fail.
    */
   public static String interleave(String first, String second) {
      int difference = first.length() - second.length();
      if (difference >= 0 && difference <= 1) {
         int capacity = first.length() + second.length();
         StringBuilder builder = new StringBuilder(capacity);

         for(int index = 0; index < first.length(); ++index) {
            builder.append(first.charAt(index));
            if (second.length() > index) {
               builder.append(second.charAt(index));
            }
         }

         return builder.toString();
      } else {
         Preconditions4.fail("Invalid input received");
         return null;
      }
   }

   /**
    * Writes eight bytes, least significant first, into positions offset to offset+7. For example,
    * 0x0102 stores 0x02 at offset, 0x01 at offset+1 and zeros after that.
    */
   public static void writeLongLittleEndian(long value, byte[] bytes, int offset) {
      bytes[offset] = (byte)((int)(value & (long)255));
      bytes[1 + offset] = (byte)((int)(value >> 8) & 255);
      bytes[2 + offset] = (byte)((int)(value >> 16) & 255);
      bytes[3 + offset] = (byte)((int)(value >> 24) & 255);
      bytes[4 + offset] = (byte)((int)(value >> 32) & 255);
      bytes[5 + offset] = (byte)((int)(value >> 40) & 255);
      bytes[6 + offset] = (byte)((int)(value >> 48) & 255);
      bytes[offset + 7] = (byte)((int)(value >> 56) & 255);
   }

   /**
    * Sizes the array from collection.size() but trusts the iterator. If it yields more, the array
    * grows by about 1.5 times. If it yields fewer, the array is trimmed. For example, size 3 with
    * one element yields a length-1 copy.
    */
   public static final Object[] toObjectArray(Collection collection) {
      int size = collection.size();
      if (size == 0) {
         return EMPTY_ARRAY;
      } else {
         Iterator iterator = collection.iterator();
         if (!iterator.hasNext()) {
            return EMPTY_ARRAY;
         } else {
            Object[] result = new Object[size];
            int index = 0;

            while(true) {
               int count = index + 1;
               result[index] = iterator.next();
               if (count >= result.length) {
                  if (!iterator.hasNext()) {
                     break;
                  }

                  // The unsigned shift keeps the 1.5x growth correct while count*3+1 fits in 32
                  // unsigned bits. Past that point the new size falls to count or below and is
                  // capped at Integer.MAX_VALUE - 2, or OutOfMemoryError is thrown once count has
                  // reached that cap.
                  int newSize = count * 3 + 1 >>> 1;
                  int maxSize = 2147483645;
                  if (newSize <= count) {
                     if (count >= 2147483645) {
                        throw new OutOfMemoryError();
                     }

                     newSize = maxSize;
                  }

                  result = Arrays.copyOf(result, newSize);
               } else if (!iterator.hasNext()) {
                  return Arrays.copyOf(result, count);
               }

               index = count;
            }

            return result;
         }
      }
   }

   /**
    * Follows the Collection.toArray(T[]) convention. The target is reused when it is large enough,
    * and otherwise a new array of its component type and the collection's size is made. An empty
    * collection only nulls target[0] when there is room.
    */
   public static final Object[] toTypedArray(Collection collection, Object[] target) {
      // Throws NullPointerException early when the target is null.
      target.getClass();
      int size = collection.size();
      if (size == 0) {
         if (target.length > 0) {
            target[0] = null;
         }

         return target;
      } else {
         Iterator iterator = collection.iterator();
         if (!iterator.hasNext()) {
            if (target.length > 0) {
               target[0] = null;
            }

            return target;
         } else {
            Object[] result;
            if (size <= target.length) {
               result = target;
            } else {
               Class componentType = target.getClass().getComponentType();
               Object created = Array.newInstance(componentType, size);
               result = (Object[])created;
            }

            int index = 0;

            Object[] output;
            while(true) {
               int count = index + 1;
               result[index] = iterator.next();
               if (count >= result.length) {
                  if (!iterator.hasNext()) {
                     output = result;
                     break;
                  }

                  int newSize = count * 3 + 1 >>> 1;
                  int maxSize = 2147483645;
                  if (newSize <= count) {
                     if (count >= 2147483645) {
                        throw new OutOfMemoryError();
                     }

                     newSize = maxSize;
                  }

                  result = Arrays.copyOf(result, newSize);
               } else if (!iterator.hasNext()) {
                  // This branch is reached only with count below result.length. When the target is
                  // reused, the slot after the last element is nulled to mark the end: a length-5
                  // target holding 3 elements gets target[3] = null, and target[4] stays
                  // unchanged.
                  if (result == target) {
                     target[count] = null;
                     output = target;
                  } else {
                     output = Arrays.copyOf(result, count);
                  }
                  break;
               }

               index = count;
            }

            return output;
         }
      }
   }

   /**
    * Reads four bytes as a signed big-endian int and divides by 2^30. 0x40000000 gives 1.0 and
    * 0xC0000000 gives -1.0.
    */
   public static double readScaledFloat1e9(ByteBuffer buffer) {
      byte[] bytes = new byte[4];
      buffer.get(bytes);
      return (double)(bytes[0] << 24 & -16777216 | bytes[1] << 16 & 16711680 | bytes[2] << 8 & '\uff00' | bytes[3] & 255) / 1.073741824E9D;
   }

   /**
    * Signed 16.16 fixed point: the big-endian int is divided by 65536, so 0x00018000 gives 1.5.
    */
   public static double readFixed16Dot16(ByteBuffer buffer) {
      byte[] bytes = new byte[4];
      buffer.get(bytes);
      return (double)(bytes[0] << 24 & -16777216 | bytes[1] << 16 & 16711680 | bytes[2] << 8 & '\uff00' | bytes[3] & 255) / (double)65536.0F;
   }

   /**
    * The value is narrowed, then compared with the original. For example, 2^31 narrows to
    * Integer.MIN_VALUE, the values differ, and checkArgument fails with "Out of range".
    */
   public static int toIntExact(long value) {
      int narrowed = (int)value;
      IndexChecks.checkArgument(narrowed == value, "Out of range: %s", value);
      return narrowed;
   }

   /**
    * Combines the first four bytes big-endian and ignores any extra bytes: {0, 0, 1, 2} gives 258.
    * Fewer than four bytes fail with an "array too small" message.
    */
   public static int bytesToInt(byte[] bytes) {
      int length = bytes.length;
      boolean largeEnough;
      if (length >= 4) {
         largeEnough = true;
      } else {
         largeEnough = false;
      }

      if (largeEnough) {
         int highByte = bytes[0] << 24;
         int secondByte = (bytes[1] & 255) << 16;
         int thirdByte = (bytes[2] & 255) << 8;
         return (bytes[3] & 255) | (highByte | secondByte | thirdByte);
      } else {
         Preconditions4.fail(LenientFormatter.format("array too small: %s < %s", length, 4));
         return 0;
      }
   }

   /**
    * Clamps instead of wrapping: 3_000_000_000L gives Integer.MAX_VALUE, whereas a plain cast
    * would go negative.
    */
   public static int saturatedInt(long value) {
      int result;
      if (value > (long)Integer.MAX_VALUE) {
         result = Integer.MAX_VALUE;
      } else if (value < (long)Integer.MIN_VALUE) {
         result = Integer.MIN_VALUE;
      } else {
         result = (int)value;
      }

      return result;
   }

   /**
    * A negative signed read gets 2^32 added, so 0xFFFFFFFF becomes 4294967295.
    */
   public static long readUnsignedInt(ByteBuffer buffer) {
      long value = (long)buffer.getInt();
      return value < 0L ? value + 4294967296L : value;
   }

   /**
    * Reads the high word first. When that word is 2^31 or more, shifting it left by 32 makes it
    * negative, and ResultHelper.throwRuntime is called instead of adding the low word.
    */
   public static long readUnsignedLong(ByteBuffer buffer) {
      long high = readUnsignedInt(buffer) << 32;
      long result;
      if (high >= 0L) {
         result = readUnsignedInt(buffer) + high;
      } else {
         ResultHelper.throwRuntime("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
         result = 0L;
      }

      return result;
   }

   /**
    * Accepts only ASCII decimal digits with an optional leading '-'. A '+', whitespace, an empty
    * string or a lone "-" yields null. The text is parsed into a long, and null is returned when
    * the long doesn't fit an int. For example, "-12" accumulates -1 and then -12, and keeps the
    * sign; "2147483648" parses but fails the int check.
    */
   public static Integer parseIntOrNull(String text) {
      text.getClass();
      Long parsed;
      parse: {
         if (!text.isEmpty()) {
            int index = 0;
            char first = text.charAt(0);
            if (first == '-') {
               index = 1;
            }

            if (index != text.length()) {
               int next = index + 1;
               char current = text.charAt(index);
               byte digit;
               // Non-ASCII characters are rejected before Character.digit, so digits from other
               // scripts never count. The radix-36 result is then limited to 0–9.
               if (current < '\u0080') {
                  digit = (byte) Character.digit(current, 36);
               } else {
                  digit = -1;
               }

               if (digit >= 0 && digit < 10) {
                  // accumulated as a negative value so that Long.MIN_VALUE still fits
                  long accumulated = -digit;
                  while(true) {
                     if (next >= text.length()) {
                        if (first == '-') {
                           parsed = accumulated;
                           break parse;
                        }

                        // A positive number whose magnitude equals Long.MIN_VALUE can't be
                        // negated, so it parses as null.
                        if (accumulated == Long.MIN_VALUE) {
                           break;
                        }

                        parsed = -accumulated;
                        break parse;
                     }

                     int following = next + 1;
                     char nextChar = text.charAt(next);
                     byte nextDigit;
                     if (nextChar < '\u0080') {
                        nextDigit = (byte) Character.digit(nextChar, 36);
                     } else {
                        nextDigit = -1;
                     }

                     // -922337203685477580 is Long.MIN_VALUE / 10, so a value below it would
                     // overflow when multiplied by 10.
                     if (nextDigit < 0 || nextDigit >= 10 || accumulated < -922337203685477580L) {
                        break;
                     }

                     long scaled = accumulated * 10L;
                     long digitValue = nextDigit;
                     // Stops when subtracting the digit would go below Long.MIN_VALUE.
                     if (scaled < Long.MIN_VALUE + digitValue) {
                        break;
                     }

                     accumulated = scaled - digitValue;
                     next = following;
                  }
               }
            }
         }

         parsed = null;
      }

      if (parsed != null && parsed.longValue() == parsed.intValue()) {
         return parsed.intValue();
      }

      return null;
   }

   /**
    * An empty array returns the shared Collections.EMPTY_LIST. Otherwise the whole array, from
    * index 0 to its length, is wrapped in an IntArrayAsList.
    */
   public static List listOfInts(int... values) {
      int length = values.length;
      boolean empty;
      if (length == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty ? Collections.EMPTY_LIST : (List)(new IntArrayAsList(values, 0, length));
   }

   /**
    * Each element is unboxed through Number.intValue. A null element throws at the getClass call.
    */
   public static int[] toIntArray(l79 values) {
      Object[] boxed = values.toArray(AbstractImmutableCollection.EMPTY_ARRAY);
      int length = boxed.length;
      int[] result = new int[length];

      for(int index = 0; index < length; ++index) {
         Object element = boxed[index];
         element.getClass();
         result[index] = ((Number)element).intValue();
      }

      return result;
   }

   /**
    * The set holds a single Adapter for the target and executor only while AdsFlags.verboseLogFlag
    * is true. Otherwise it is empty.
    */
   public static final Set singletonSet(ListenerTarget target, Executor executor) {
      Set result;
      if ((Boolean)AdsFlags.verboseLogFlag.get()) {
         result = Collections.singleton(new Adapter(target, executor));
      } else {
         result = Collections.EMPTY_SET;
      }

      return result;
   }

   @Override
   public void onResult(Object result) {
      // Kind 14 forwards the event to the StateListener. Every other kind only casts the result to
      // PlaybackListener, so a result of another type throws ClassCastException.
      switch(this.kind) {
      case 14:
         ((StateListener)result).onStateChanged();
         return;
      default:
         PlaybackListener listener = (PlaybackListener)result;
         return;
      }
   }

   @Override
   public KeyTemplate createPrimitive(KeyBase key) throws GeneralSecurityException {
      ScopedRequest hmacKey = (ScopedRequest)key;
      BaseHolder keyBuilder = HmacKeyProto.newBuilder();
      HmacKeyData parameters = hmacKey.request;
      BaseHolder paramsBuilder = HashSettings.newBuilder();
      int size = parameters.tagSizeBytes;
      // Every write to a builder's instance is preceded by ensureMutable on that builder.
      paramsBuilder.ensureMutable();
      HashSettings.setLength((HashSettings)paramsBuilder.instance, size);
      ProtoHashType hashType = (ProtoHashType)HashTypeRegistry.HASH_TYPE_CONVERTER.toProtoEnum(parameters.hashType);
      paramsBuilder.ensureMutable();
      HashSettings.setHashType((HashSettings)paramsBuilder.instance, hashType);
      HashSettings params = (HashSettings)paramsBuilder.build();
      keyBuilder.ensureMutable();
      HmacKeyProto.setParams((HmacKeyProto)keyBuilder.instance, params);
      byte[] keyBytes = hmacKey.options.bytes.toByteArray();
      ByteMessage keyValue = ByteMessage.copyFrom(0, keyBytes, keyBytes.length);
      keyBuilder.ensureMutable();
      HmacKeyProto.setKeyValue((HmacKeyProto)keyBuilder.instance, keyValue);
      HmacKeyProto keyProto = (HmacKeyProto)keyBuilder.build();
      return KeyTemplate.create("type.googleapis.com/google.crypto.tink.HmacKey", keyProto.toByteString(), 2, (OutputPrefixType)HashTypeRegistry.OUTPUT_PREFIX_TYPE_CONVERTER.toProtoEnum(hmacKey.request.variant), hmacKey.requestCode);
   }

   @Override
   public void onResponse(okhttp3.Response response) {
      try {
         UnitObject unit = UnitObject.instance;
      } catch (Exception e) {
         SynchronizedLazyImpl handler = TaskUtils.mainHandler;
         TaskUtils.logBugAndToast(e, null);
      }

   }

   @Override
   public void onFailure(okhttp3.Call call, IOException e) {
   }

   @Override
   public KeyData createKey(Gate parameters) throws GeneralSecurityException {
      KeysetKey envelopeParameters = (KeysetKey)parameters;
      MessageBuilder7 template = KeyTemplateProto.newBuilder();
      template.setName("type.googleapis.com/google.crypto.tink.KmsEnvelopeAeadKey");
      template.setSource(KmsEnvelopeAeadParams.toProto(envelopeParameters).toByteString());
      KeyVariant variant = envelopeParameters.variant;
      OutputPrefixType prefixType;
      if (KeyVariant.TINK == variant) {
         prefixType = OutputPrefixType.TINK;
      } else if (KeyVariant.NO_PREFIX == variant) {
         prefixType = OutputPrefixType.RAW;
      } else {
         throw new GeneralSecurityException("Unable to serialize variant: ".concat(String.valueOf(variant)));
      }

      template.setData(prefixType);
      return KeyData.create((KeyTemplateProto)template.build());
   }

   @Override
   public void close() {
   }

   @Override
   public void addListener(SeekMap3 seekMap) {
   }

   /**
    * Every id and type gets a new ExoPlayer DummyTrackOutput, which discards the data written to
    * it.
    */
   @Override
   public TrackOutput createChannel(int id, int type) {
      return new com.google.android.exoplayer2.extractor.DummyTrackOutput();
   }

   @Override
   public String toString() {
      switch(this.kind) {
      case 2:
         return "coil.request.NullRequestData";
      default:
         return super.toString();
      }
   }

   static {
      // NULL_REQUEST has kind 2, so its toString returns the coil NullRequestData text.
      EMPTY_ARRAY = new Object[0];
      NULL_REQUEST = new MiscUtil(2);
      EMPTY_REQUEST = new MiscUtil(3);
      INSTANCE = new SyncException();
      KIND_FIVE = new MiscUtil(5);
      KIND_SIX = new MiscUtil(6);
   }
}

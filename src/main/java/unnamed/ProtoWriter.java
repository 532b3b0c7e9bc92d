/*
 * Encodes values in one of two modes chosen by the constructor. Built with a stream and encoder
 * maps, it writes protobuf wire format. writeObject and writeLong dispatch on the value's type to
 * length-delimited strings and bytes, fixed-width doubles and floats, varint, zigzag or fixed
 * integers, and nested messages whose length is measured first. Field numbers come from the
 * LogEventClass entry in each FieldDescriptor's properties. Built with a packer, only the
 * packer-side write methods apply, and they emit MessagePack values in call order. The output
 * field is swapped during nested encoding, so calls on one instance must not interleave.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Writes protobuf wire format to output. When skipDefault is set, fields with default values are
 * omitted.
 * Made with a ByteArrayPacker instead, it writes the app's own stored records (favourites,
 * catalogue, caches) as MessagePack values, in the order the caller writes them.
 */
public final class ProtoWriter implements ObjectEncoderContext {
  public static final Charset UTF8 = Charset.forName("UTF-8");
  public static final FieldDescriptor keyDescriptor;
  public static final MapEntryEncoder mapEncoder;
  public static final FieldDescriptor valueDescriptor;
  /**
   * Used for any object that matches neither encoder map and is neither IntEncodable nor an enum.
   * It is written as a nested message.
   */
  public final ResultSource<Object> fallbackEncoder;
  /**
   * Both maps are keyed by exact class through getClass, so a subclass does not find its parent's
   * encoder. Entries here are written as nested length-delimited messages.
   */
  public final HashMap objectEncoders;
  public OutputStream output;
  /**
   * One context is reused for every value-encoder call. Its raw, descriptor and skipDefaults
   * fields are overwritten before each call.
   */
  public final ProtoContext protoContext = new ProtoContext(this);
  /**
   * Value encoders write their value through protoContext under the same field, without a
   * length-prefixed wrapper of their own.
   */
  public final HashMap valueEncoders;

  static {
    // The descriptors for map entries: key is field 1 and value is field 2, each with a
    // LogEventFieldEncoder config. mapEncoder is the encoder handed each Map entry by
    // encodeObject.
    LogEventFieldEncoder protobufBuilder = new LogEventFieldEncoder(1);
    HashMap hashMap = new HashMap();
    hashMap.put(LogEventClass.class, protobufBuilder);
    keyDescriptor = new FieldDescriptor("key", Collections.unmodifiableMap(new HashMap(hashMap)));
    LogEventFieldEncoder protobufBuilder2 = new LogEventFieldEncoder(2);
    HashMap hashMap2 = new HashMap();
    hashMap2.put(LogEventClass.class, protobufBuilder2);
    valueDescriptor = new FieldDescriptor("value", Collections.unmodifiableMap(new HashMap(hashMap2)));
    mapEncoder = new MapEntryEncoder();
  }

  /**
   * Protobuf mode. The packer fields are null, so the packer-side methods are not for this mode.
   */
  public ProtoWriter(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2, ResultSource resultSource) {
    this.stream = null;
    this.packer = null;
    this.output = byteArrayOutputStream;
    this.objectEncoders = hashMap;
    this.valueEncoders = hashMap2;
    this.fallbackEncoder = resultSource;
  }

  /**
   * The app's cache writer: values go to a MessagePack packer, in the order its readers
   * (MessageUnpacker) take them back. Strings are UTF-8 binaries, null ones nil.
   */
  public final ByteArrayPacker stream;
  public final ByteArrayPacker packer;

  /**
   * Packer mode. The encoder maps and fallback are null, so the protobuf methods are not for this
   * mode.
   */
  public ProtoWriter(ByteArrayPacker packer) {
    this.stream = packer;
    this.packer = packer;
    this.objectEncoders = null;
    this.valueEncoders = null;
    this.fallbackEncoder = null;
  }

  /**
   * Reads the field number from the descriptor's LogEventClass entry. A descriptor without one
   * throws EncodingException.
   */
  public static int getTag(FieldDescriptor descriptor) {
    LogEventClass protobuf = (LogEventClass) descriptor.properties.get(LogEventClass.class);
    if (protobuf != null) {
      return protobuf.tag();
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  @Override
  public final ObjectEncoderContext writeObject(FieldDescriptor field, Object value) throws IOException {
    encodeObject(field, value, true);
    return this;
  }

  public final void encodeObject(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
    // A null value writes nothing, not even a tag. This also holds for null elements of a
    // collection.
    if (value == null) {
      return;
    }
    // Strings use wire type 2. For example, field 3 with "hi" gives 3 << 3 | 2 = 0x1A, then length
    // 0x02, then the two UTF-8 bytes.
    if (value instanceof CharSequence) {
      CharSequence charSequence = (CharSequence) value;
      if (skipDefault && charSequence.length() == 0) {
        return;
      }
      int tag = getTag(field) << 3;
      writeVarInt32(tag | 2);
      byte[] bytes = charSequence.toString().getBytes(UTF8);
      writeVarInt32(bytes.length);
      output.write(bytes);
    } else if (value instanceof Collection) {
      // Each element becomes one repeated entry under the same tag. skipDefault is false, so empty
      // strings and zeros inside a collection are still written. An empty collection writes
      // nothing.
      for (Object next : (Collection) value) {
        encodeObject(field, next, false);
      }
    } else if (value instanceof Map) {
      // Each map entry is written as a nested message through mapEncoder. skipDefault is false, so
      // an entry that encodes to nothing still gets a tag and length 0.
      for (Map.Entry entry : (Set<Map.Entry>) ((Map) value).entrySet()) {
        encodeNested(mapEncoder, field, entry, false);
      }
    } else if (value instanceof Double) {
      double doubleValue = (Double) value;
      if (skipDefault && doubleValue == 0.0d) {
        return;
      }
      writeVarInt32((getTag(field) << 3) | 1);
      output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
    } else if (value instanceof Float) {
      float floatValue = (Float) value;
      if (skipDefault && floatValue == 0.0f) {
        return;
      }
      writeVarInt32((getTag(field) << 3) | 5);
      output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
    } else if (value instanceof Number) {
      // Every other Number goes through longValue, so any fraction of such a type is cut off
      // before encoding.
      encodeLong(field, ((Number) value).longValue(), skipDefault);
    } else if (value instanceof Boolean) {
      encodeInt(field, ((Boolean) value).booleanValue() ? 1 : 0, skipDefault);
    } else if (!(value instanceof byte[])) {
      // The lookup order is object encoders, value encoders, IntEncodable, enum, then the
      // fallback. A class found in both maps takes the nested-message path.
      ResultSource resultSource = (ResultSource) this.objectEncoders.get(value.getClass());
      if (resultSource != null) {
        encodeNested(resultSource, field, value, skipDefault);
        return;
      }
      ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(value.getClass());
      if (valueEncoder != null) {
        ProtoContext protoContext = this.protoContext;
        protoContext.raw = false;
        protoContext.descriptor = field;
        protoContext.skipDefaults = skipDefault;
        valueEncoder.accept(value, protoContext);
        return;
      }
      if (value instanceof IntEncodable) {
        // IntEncodable values and enums always skip zero, whatever skipDefault says. So number 0
        // or the first enum constant is never written, even as a collection element.
        encodeInt(field, ((IntEncodable) value).getNumber(), true);
        return;
      }
      if (value instanceof Enum) {
        encodeInt(field, ((Enum) value).ordinal(), true);
        return;
      }
      encodeNested(this.fallbackEncoder, field, value, skipDefault);
    } else {
      byte[] bytes2 = (byte[]) value;
      if (skipDefault && bytes2.length == 0) {
        return;
      }
      writeVarInt32((getTag(field) << 3) | 2);
      writeVarInt32(bytes2.length);
      output.write(bytes2);
    }
  }

  @Override
  public final ObjectEncoderContext writeLong(FieldDescriptor fieldDescriptor, long j) throws IOException {
    encodeLong(fieldDescriptor, j, true);
    return this;
  }

  /**
   * The encoding ordinal selects the form: 0 writes a plain varint, 1 writes zigzag, 2 writes
   * fixed32 with wire type 5, and any other ordinal writes nothing. With zigzag, -1 becomes (-2) ^
   * (-1) = 1, which is one byte. A negative number written as a plain varint goes through
   * writeVarInt32 and takes five bytes.
   */
  public final void encodeInt(FieldDescriptor descriptor, int number, boolean skipDefault) throws IOException {
    if (skipDefault && number == 0) {
      return;
    }
    LogEventClass protoConf = (LogEventClass) descriptor.properties.get(LogEventClass.class);
    if (protoConf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    switch (protoConf.intEncoding().ordinal()) {
      case 0:
        writeVarInt32(protoConf.tag() << 3);
        writeVarInt32(number);
        return;
      case 1:
        writeVarInt32(protoConf.tag() << 3);
        writeVarInt32((number << 1) ^ (number >> 31));
        return;
      case 2:
        writeVarInt32((protoConf.tag() << 3) | 5);
        output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(number).array());
        return;
      default:
        return;
    }
  }

  /**
   * Same as encodeInt, but ordinal 2 writes fixed64 with wire type 1, and varints are 64-bit. With
   * zigzag, -3 becomes (-6) ^ (-1) = 5.
   */
  public final void encodeLong(FieldDescriptor descriptor, long number, boolean skipDefault) throws IOException {
    if (skipDefault && number == 0) {
      return;
    }
    LogEventClass protoConf = (LogEventClass) descriptor.properties.get(LogEventClass.class);
    if (protoConf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    switch (protoConf.intEncoding().ordinal()) {
      case 0:
        writeVarInt32(protoConf.tag() << 3);
        writeVarInt64(number);
        return;
      case 1:
        writeVarInt32(protoConf.tag() << 3);
        writeVarInt64((number >> 63) ^ (number << 1));
        return;
      case 2:
        writeVarInt32((protoConf.tag() << 3) | 1);
        output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(number).array());
        return;
      default:
        return;
    }
  }

  // Encodes once into a counting stream to learn the length prefix, then encodes for real.
  public final void encodeNested(ResultSource encoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
    long size;
    CountingOutputStream countingStream = new CountingOutputStream();
    countingStream.bytesWritten = 0L;
    try {
      OutputStream realOutputStream = this.output;
      // Output is pointed at the counting stream so that the first pass only counts bytes. The
      // finally block restores the real stream even if the encoder throws. The encoder runs twice,
      // so it must produce the same bytes both times.
      this.output = countingStream;
      try {
        encoder.accept(value, this);
      } finally {
        this.output = realOutputStream;
      }
      size = countingStream.bytesWritten;
    } catch (Throwable th2) {
      try {
        countingStream.close();
      } catch (Throwable th3) {
        th2.addSuppressed(th3);
      }
      throw th2;
    }
    countingStream.close();
    // An empty nested message is dropped when skipping defaults. Otherwise the tag, the length and
    // the second, real pass follow.
    if (skipDefault && size == 0) {
      return;
    }
    int tag = getTag(field) << 3;
    writeVarInt32(tag | 2);
    writeVarInt64(size);
    encoder.accept(value, this);
  }

  /**
   * Writes 7 bits per byte, lowest first, with the high bit marking that more bytes follow. For
   * example, 300 gives 0xAC 0x02. The unsigned shift ends the loop for negative numbers after five
   * bytes.
   */
  public final void writeVarInt32(int value) throws IOException {
    int x = value;
    while (true) {
      long intPart = x;
      if ((intPart & (-128)) == 0) {
        this.output.write(x & 127);
        return;
      } else {
        this.output.write((x & 127) | 0x80);
        x >>>= 7;
      }
    }
  }

  /**
   * Same scheme for 64-bit values. A negative long always takes ten bytes.
   */
  public final void writeVarInt64(long j) throws IOException {
    long value = j;
    while ((value & (-128)) != 0) {
      this.output.write((((int) value) & 127) | 0x80);
      value >>>= 7;
    }
    this.output.write(((int) value) & 127);
  }

  // The cache writer's values (constructed with a packer).

  public final void writeByte(byte value) {
    // The packer's IOException is rethrown unchecked, so callers of the packer-side methods need
    // no throws clause.
    try {
      this.packer.packByte(value);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public final void writeTag(byte value) {
    writeByte(value);
  }

  public final void writeInt(int value) {
    try {
      this.packer.packInt(value);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public final void writeLong(long value) {
    try {
      this.packer.packLong(value);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public final void writeBoolean(boolean value) {
    try {
      this.packer.packBoolean(value);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  /** A string as UTF-8 binary, or nil for null (MessageUnpacker.readString). */
  public final void writeString(String value) {
    try {
      if (value == null) {
        this.packer.packNil();
        return;
      }
      byte[] bytes = value.getBytes(UTF8);
      this.packer.packBinaryHeader(bytes.length);
      this.packer.writePayload(bytes);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public final void writeObject(String value) {
    writeString(value);
  }

  public final void writeField(String value) {
    writeString(value);
  }

  /** A list of strings: nil for null, else its size and each string (readStringArray). */
  public final void write(java.util.List list) {
    try {
      if (list == null) {
        this.packer.packNil();
        return;
      }
      // The header counts every item. Each item must be a String or null, and a null item is
      // written as nil.
      this.packer.packArrayHeader(list.size());
      for (Object item : list) {
        writeString((String) item);
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public final void writeHeader(java.util.List list) {
    write(list);
  }

  /** A string map: nil for null, else its size and each key and value. */
  public final void writeMap(Map map) {
    try {
      if (map == null) {
        this.packer.packNil();
        return;
      }
      // Keys and values must be String or null. Each pair is written key then value, in the map's
      // iteration order.
      this.packer.packMapHeader(map.size());
      for (Object entry : map.entrySet()) {
        writeString((String) ((Map.Entry) entry).getKey());
        writeString((String) ((Map.Entry) entry).getValue());
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}

/*
 * Holds a message's fields in a FieldEntryMap keyed by FieldDescriptorLite, and works out how many
 * bytes one field takes on the wire. The map keeps some entries in an array (arrayEntryCount,
 * entryAt) and the rest as overflow entries; makeImmutable, clone and isInitialized visit the
 * array part first and then the overflow part. makeImmutable seals each nested
 * GeneratedMessageLite through its schema before it freezes the map, and isImmutable makes any
 * later call return at once. equals and hashCode depend only on the map, so two sets with the same
 * fields match whatever their flags.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

public final class FieldSet {
  /**
   * Built with the int constructor, so this shared instance is already frozen when first used.
   */
  public static final FieldSet EMPTY_INSTANCE = new FieldSet(0);
  public final FieldEntryMap fields;
  public boolean isImmutable;
  public boolean isLazy;

  public FieldSet() {
    this.fields = new FieldEntryMap();
  }

  /**
   * The argument is never read. The second makeImmutable call returns at once, because the first
   * one has already set isImmutable.
   */
  public FieldSet(int any) {
    FieldEntryMap result = new FieldEntryMap();
    this.fields = result;
    makeImmutable();
    makeImmutable();
  }

  public static boolean verifyEntry(Map.Entry entry) {
    FieldDescriptorLite descriptor = (FieldDescriptorLite) entry.getKey();
    descriptor.valueType();
    throw null;
  }

  /**
   * An empty map gives an empty iterator without going through entrySet; when isLazy is set, the
   * entries are wrapped in a LazyEntryIterator.
   */
  public final Iterator iterator() {
    FieldEntryMap fieldMap = this.fields;
    if (fieldMap.isEmpty()) {
      return Collections.emptyIterator();
    } else {
      return this.isLazy ? new LazyEntryIterator(((EntrySetView) fieldMap.entrySet()).iterator()) : ((EntrySetView) fieldMap.entrySet()).iterator();
    }
  }


  public final void makeImmutable() {
    if (this.isImmutable) {
      return;
    }

    FieldEntryMap fieldMap = this.fields;
    int count = fieldMap.arrayEntryCount;
    int index = 0;
    while (true) {
      Object value;
      if (index >= count) {
        break;
      }

      // Only values that are GeneratedMessageLite get sealed; scalar, string and byte values are
      // left as they are.
      value = fieldMap.entryAt(index).value;
      if (value instanceof GeneratedMessageLite) {
        GeneratedMessageLite message = ((GeneratedMessageLite) value);
        Class messageClass = message.getClass();
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        // The schema is found by the value's runtime class, so each nested message is sealed by
        // the schema of its own type.
        registry.forType(messageClass).seal(message);
        message.markImmutable();
      }

      ++index;
    }

    Iterator overflow = fieldMap.overflowEntries().iterator();

    while (overflow.hasNext()) {
      Object value = ((Map.Entry) overflow.next()).getValue();
      if (value instanceof GeneratedMessageLite) {
        GeneratedMessageLite message = ((GeneratedMessageLite) value);
        SchemaRegistry.INSTANCE.forType(message.getClass()).seal(message);
        message.markImmutable();
      }
    }

    // Freezing comes after both loops, so nested messages are already sealed by the time the map
    // stops accepting changes.
    fieldMap.freeze();
    this.isImmutable = true;
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    FieldSet copy = new FieldSet();
    SortedArrayMap source = this.fields;
    if (source.arrayEntryCount > 0) {
      SortedArrayEntry element = source.entryAt(0);
      copy.setField((FieldDescriptorLite) element.key, element.value);
      throw null;
    }

    Iterator overflow = source.overflowEntries().iterator();
    if (overflow.hasNext()) {
      Map.Entry entry = (Map.Entry) overflow.next();
      copy.setField((FieldDescriptorLite) entry.getKey(), entry.getValue());
      throw null;
    }

    // The copy keeps the lazy flag but not isImmutable, because the no-argument constructor leaves
    // the new set mutable.
    copy.isLazy = this.isLazy;
    return copy;
  }

  public final void setField(FieldDescriptorLite descriptor, Object value) {
    descriptor.getClass();
    descriptor.getClass();
    Charset charset = Charsets.UTF_8;
    value.getClass();
    FieldKind fieldKind = FieldKind.GROUP;
    ValueKind valueKind = ValueKind.INT;
    throw null;
  }

  public final boolean isInitialized() {
    SortedArrayMap source = this.fields;
    if (source.arrayEntryCount > 0) {
      verifyEntry(source.entryAt(0));
      throw null;
    } else {
      Iterator overflow = source.overflowEntries().iterator();
      if (overflow.hasNext()) {
        verifyEntry((Map.Entry) overflow.next());
        throw null;
      } else {
        return true;
      }
    }
  }

  /**
   * isImmutable and isLazy play no part here; only the two field maps are compared.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof FieldSet)) {
      return false;
    } else {
      FieldEntryMap fieldMap = this.fields;
      FieldSet message2 = (FieldSet) other;
      FieldEntryMap otherFields = message2.fields;
      return fieldMap.equals(otherFields);
    }
  }


  @Override
  public final int hashCode() {
    // Delegates to the map, so the hash agrees with equals.
    FieldEntryMap fieldMap = this.fields;
    return fieldMap.hashCode();
  }


  /**
   * The result is the tag size plus the size of the value, and the value's size is picked by the
   * descriptor's FieldKind.
   */
  public static int computeFieldSize(FieldDescriptorLite descriptor, Object value) {
    descriptor.getClass();
    int size = 0;
    int tagSize = ProtoSizeComputer.computeUInt32SizeNoTag(0 << 3);
    if (descriptor.valueType() == FieldKind.GROUP) {
      SerializableMessage message = (SerializableMessage) value;
      Charset charset = Charsets.UTF_8;
      if (message instanceof AbstractMessage) {
        throw null;
      }
      // A group is framed by a start tag and an end tag, so the tag is counted twice.
      tagSize += tagSize;
    }
    FieldKind fieldKind = FieldKind.GROUP;
    ValueKind valueKind = ValueKind.INT;
    Logger logger;
    // The case numbers follow FieldKind's declaration order: 0 is DOUBLE, 9 is GROUP, 10 is
    // MESSAGE and 17 is SINT64. Fixed-width kinds add a constant 8, 4 or 1 bytes after checking
    // the value's type with a cast.
    switch (descriptor.valueType().ordinal()) {
      case 0:
        ((Double) value).getClass();
        logger = ProtoSizeComputer.logger;
        size = 8;
        break;
      case 1:
        ((Float) value).getClass();
        logger = ProtoSizeComputer.logger;
        size = 4;
        break;
      case 2:
        size = ProtoSizeComputer.computeVarint64Size((Long) value);
        break;
      case 3:
        size = ProtoSizeComputer.computeVarint64Size((Long) value);
        break;
      case 4:
        size = ProtoSizeComputer.computeInt32SizeNoTag(((Integer) value).intValue());
        break;
      case 5:
        ((Long) value).getClass();
        logger = ProtoSizeComputer.logger;
        size = 8;
        break;
      case 6:
        ((Integer) value).getClass();
        logger = ProtoSizeComputer.logger;
        size = 4;
        break;
      case 7:
        ((Boolean) value).getClass();
        logger = ProtoSizeComputer.logger;
        size = 1;
        break;
      case 8:
        if (value instanceof ByteSequence) {
          ByteSequence bytes = (ByteSequence) value;
          logger = ProtoSizeComputer.logger;
          int len = bytes.size();
          // Length-delimited: the size is the payload length plus the size of that length written
          // as a prefix.
          size = len + ProtoSizeComputer.computeUInt32SizeNoTag(len);
        } else {
          size = ProtoSizeComputer.computeStringSizeNoTag((String) value);
        }
        break;
      case 9: {
        SerializableMessage message = (SerializableMessage) value;
        logger = ProtoSizeComputer.logger;
        // A group has no length prefix, because its end tag marks where it stops.
        size = message.serializedSize();
        break;
      }
      case 10:
        // A lazy field reports its size without being parsed, and that size still gets the same
        // length prefix that a parsed message gets.
        if (value instanceof LazyMessageField) {
          LazyMessageField lazyField = (LazyMessageField) value;
          logger = ProtoSizeComputer.logger;
          int len = lazyField.serializedSize();
          size = len + ProtoSizeComputer.computeUInt32SizeNoTag(len);
        } else {
          SerializableMessage message = (SerializableMessage) value;
          logger = ProtoSizeComputer.logger;
          int len = message.serializedSize();
          size = len + ProtoSizeComputer.computeUInt32SizeNoTag(len);
        }
        break;
      case 11:
        if (value instanceof ByteSequence) {
          ByteSequence bytes = (ByteSequence) value;
          logger = ProtoSizeComputer.logger;
          int len = bytes.size();
          size = len + ProtoSizeComputer.computeUInt32SizeNoTag(len);
        } else {
          byte[] bytes = (byte[]) value;
          logger = ProtoSizeComputer.logger;
          int len = bytes.length;
          size = len + ProtoSizeComputer.computeUInt32SizeNoTag(len);
        }
        break;
      case 12:
        size = ProtoSizeComputer.computeUInt32SizeNoTag((Integer) value);
        break;
      case 13:
        // An enum value may come as a NumberedEnum or as its raw Integer number; both are sized
        // the way an int32 is.
        size = value instanceof NumberedEnum ? ProtoSizeComputer.computeInt32SizeNoTag(((NumberedEnum) value).number()) : ProtoSizeComputer.computeInt32SizeNoTag(((Integer) value).intValue());
        break;
      case 14:
        ((Integer) value).getClass();
        logger = ProtoSizeComputer.logger;
        size = 4;
        break;
      case 15:
        ((Long) value).getClass();
        logger = ProtoSizeComputer.logger;
        size = 8;
        break;
      case 16: {
        // ZigZag encoding of a signed 32-bit value
        int intValue = (Integer) value;
        // Because + binds tighter than ^, this computes (v >> 31) ^ (2v). For example, -1 gives -1
        // ^ -2 = 1 and 1 gives 0 ^ 2 = 2, so values of small magnitude stay short.
        size = ProtoSizeComputer.computeUInt32SizeNoTag(intValue >> 31 ^ intValue + intValue);
        break;
      }
      case 17: {
        // ZigZag encoding of a signed 64-bit value
        long longValue = (Long) value;
        // This is the 64-bit form of the same mapping; for example, -2 gives -1 ^ -4 = 3.
        size = ProtoSizeComputer.computeVarint64Size(longValue >> 63 ^ longValue + longValue);
        break;
      }
      // Every one of the 18 FieldKind ordinals has its own case above, so this branch is not
      // reached.
      default:
        ResultHelper.throwRuntime("There is no way to get here, but the compiler thinks otherwise.");
        break;
    }

    return size + tagSize;
  }

  public static final int verifyEntryValue(Map.Entry entry) {
    FieldDescriptorLite key = (FieldDescriptorLite) entry.getKey();
    entry.getValue();
    key.valueType();
    throw null;
  }
}

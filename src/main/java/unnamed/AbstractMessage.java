/*
 * Base for generated messages: it serializes a message to an exactly sized byte array or byte
 * message and bulk-adds elements to repeated-field lists. Both serializers size the message
 * through the GeneratedMessageLite subclass, fill a buffer of that size through an ArrayEncoder,
 * and then check that every byte was written. addAllChecked picks a copy path by the source type
 * and rejects null elements. On a null it leaves the target list as it was.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;
import java.util.logging.Logger;

public abstract class AbstractMessage<MessageType extends AbstractMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements MessageLite {
    protected int memoizedSize = 0;

    /**
     * Subclasses must override this; otherwise getSerializedSizeWithSchema and both serializers
     * fail with UnsupportedOperationException.
     */
    public int getSerializedSize() {
        throw new UnsupportedOperationException();
    }

    /**
     * Ignores the schema and falls back to the plain size.
     */
    public int getSerializedSizeWithSchema(MessageSchema messageSchema) {
        return getSerializedSize();
    }

    public final ByteMessage toByteString() {
        try {
            // The cast means only GeneratedMessageLite subclasses can be serialized here; any
            // other subclass gets a ClassCastException.
            int size = ((GeneratedMessageLite) this).getSerializedSizeWithSchema(null);
            LiteralByteMessage empty = ByteMessage.EMPTY;
            byte[] bArr = new byte[size];
            Logger logger = EncoderBase.logger;
            ArrayEncoder encoder = new ArrayEncoder(bArr, size);
            ((GeneratedMessageLite) this).writeTo(encoder);
            // The encoder must end exactly at the computed size; for example, a size of 12 and a
            // final position of 12 returns the bytes, and any shortfall throws
            // IllegalStateException.
            if (size - encoder.position == 0) {
                return new LiteralByteMessage(bArr);
            }
            throw new IllegalStateException("Did not write as much data as expected.");
        } catch (IOException e) {
            // IOException is checked but unexpected when writing into an array, so it is rethrown
            // unchecked.
            throw new RuntimeException(serializationFailure("ByteString"), e);
        }
    }

    public final byte[] toByteArray() {
        try {
            int size = ((GeneratedMessageLite) this).getSerializedSizeWithSchema(null);
            byte[] bArr = new byte[size];
            Logger logger = EncoderBase.logger;
            ArrayEncoder encoder = new ArrayEncoder(bArr, size);
            ((GeneratedMessageLite) this).writeTo(encoder);
            // Same exact-fill check as in toByteString, but the raw array goes to the caller
            // without being wrapped.
            if (size - encoder.position == 0) {
                return bArr;
            }
            throw new IllegalStateException("Did not write as much data as expected.");
        } catch (IOException e) {
            throw new RuntimeException(serializationFailure("byte array"), e);
        }
    }

    /**
     * Builds the failure text from the runtime class name and the target kind.
     */
    public final String serializationFailure(String str) {
        return "Serializing " + getClass().getName() + "" + str + " threw an IOException (should never happen).";
    }

    // Appends all elements to the list; a null element rolls back what was added and fails.
    public static <T> void addAllChecked(Iterable<T> iterable, List<? super T> list) {
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        // Makes a null iterable fail with NullPointerException before the list is touched.
        iterable.getClass();
        boolean z = iterable instanceof MixedStringList;
        if (z) {
            // Raw elements keep ByteMessage and byte[] entries in their stored form instead of
            // converting them to String; the target list must also be a MixedStringList.
            List elements = ((MixedStringList) iterable).rawElements();
            MixedStringList target = (MixedStringList) list;
            int size = list.size();
            Iterator iterator = elements.iterator();
            while (iterator.hasNext()) {
                Object element = iterator.next();
                if (element != null) {
                    if (element instanceof ByteMessage) {
                        target.addRaw(element);
                    } else if (element instanceof byte[]) {
                        byte[] bArr = (byte[]) element;
                        // Checks the array's range before it is stored raw.
                        ByteMessage.checkRange(0, bArr, bArr.length);
                        target.addRaw(element);
                    } else {
                        target.add((String) element);
                    }
                } else {
                    // The index counts from where this call began; for example, a list that
                    // started at size 3 and got two elements before the null reports index 2.
                    String formatWithInt = "Element at index " + (target.size() - size) + " is null.";
                    // Removes entries from the end back down to the starting size, undoing only
                    // what this call added.
                    for (int size2 = target.size() - 1; size2 >= size; size2--) {
                        target.remove(size2);
                    }
                    throw new NullPointerException(formatWithInt);
                }
            }
        } else if (iterable instanceof PrimitiveCollection) {
            // Primitive collections are copied in one bulk call without the per-element null
            // check.
            list.addAll((Collection) iterable);
        } else {
            boolean z2 = iterable instanceof Collection;
            if (z2) {
                int size3 = ((Collection) iterable).size();
                // Pre-sizes the target for the incoming count so the loop below does not
                // reallocate repeatedly.
                if (list instanceof ArrayList) {
                    ((ArrayList) list).ensureCapacity(list.size() + size3);
                } else if (list instanceof ObjectArrayList) {
                    ObjectArrayList objectArrayList = (ObjectArrayList) list;
                    int size4 = objectArrayList.size + size3;
                    int length2 = objectArrayList.array.length;
                    // Grows only when the needed size exceeds the backing array: an empty array
                    // jumps straight to max(needed, 10), for example 10 for 4 needed; otherwise
                    // growCapacity is applied until the capacity covers the need, then the array
                    // is copied.
                    if (size4 > length2) {
                        if (length2 != 0) {
                            while (length2 < size4) {
                                length2 = Logger2.growCapacity(length2, 3, 2, 1, 10);
                            }
                            objectArrayList.array = Arrays.copyOf(objectArrayList.array, length2);
                        } else {
                            objectArrayList.array = new Object[Math.max(size4, 10)];
                        }
                    }
                }
            }
            // The starting size is what throwNullElement rolls the list back to.
            int size5 = list.size();
            // Random-access lists are walked by index so that no iterator is created.
            if ((iterable instanceof List) && (iterable instanceof RandomAccess)) {
                List<T> list2 = (List<T>) iterable;
                int size6 = list2.size();
                for (int i2 = 0; i2 < size6; i2++) {
                    T obj = list2.get(i2);
                    if (obj != null) {
                        list.add(obj);
                    } else {
                        AbstractMessageBuilder.throwNullElement(size5, list);
                        // If the helper returns instead of throwing, throw null still ends the
                        // call with a NullPointerException.
                        throw null;
                    }
                }
            } else {
                for (T t2 : iterable) {
                    if (t2 != null) {
                        list.add(t2);
                    } else {
                        AbstractMessageBuilder.throwNullElement(size5, list);
                        throw null;
                    }
                }
            }
        }
    }
}

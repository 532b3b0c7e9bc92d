/*
 * Implements a lite protocol-buffer message with one repeated field whose elements are
 * ProtoMessage21, and registers its default instance when the class loads. addAll first swaps an
 * immutable list for a mutable copy, then grows the storage once and appends each value. If it
 * meets a null, it removes every element this call added before reporting the index. dynamicMethod
 * answers the runtime's requests for the initialization state, the schema info, new instances,
 * builders and the default instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RepeatedMessageList extends GeneratedMessageLite implements SessionEventProtoOrBuilder {
    private static final RepeatedMessageList DEFAULT_INSTANCE;
    /**
     * Starts as the shared empty list, so it must be copied before the first change.
     */
    private ExtendedList items;

    static {
        RepeatedMessageList instance = new RepeatedMessageList();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RepeatedMessageList.class, instance);
    }

    public RepeatedMessageList() {
        this.items = ObjectArrayList.EMPTY_LIST;
    }

    public static PlaceholderSource newBuilder() {
        return (PlaceholderSource)RepeatedMessageList.DEFAULT_INSTANCE.createBuilder();
    }

    public static void addAll(RepeatedMessageList message, ArrayList values) {
        ExtendedList current = message.items;
        // An immutable list is replaced by a mutable copy with twice its size as capacity; for the
        // empty list this is 0, and the growth below then sizes the array.
        if(!current.isMutable()) {
            int size = current.size();
            message.items = current.copyWithCapacity(size + size);
        }

        List target = message.items;
        int added = values.size();
        // Grow the backing storage once before appending.
        if(target instanceof ArrayList) {
            ((ArrayList)target).ensureCapacity(target.size() + added);
        }
        else if(target instanceof ObjectArrayList) {
            ObjectArrayList arrayList = (ObjectArrayList)target;
            int required = arrayList.size + added;
            int capacity = arrayList.array.length;
            if(required > capacity) {
                // An empty array jumps straight to at least 10 slots: adding 3 values allocates
                // 10, adding 25 allocates 25.
                if(capacity == 0) {
                    arrayList.array = new Object[Math.max(required, 10)];
                }
                else {
                    // Applies nextCapacity repeatedly until the array fits, so the array is copied
                    // only once.
                    while(capacity < required) {
                        capacity = Logger2.nextCapacity(capacity, 3, 2, 1, 10);
                    }

                    arrayList.array = Arrays.copyOf(arrayList.array, capacity);
                }
            }
        }

        // Marks where this call's elements begin, so the rollback and the reported index count
        // only from here.
        int startSize = target.size();
        int valueCount = values.size();
        for(int index = 0; index < valueCount; ++index) {
            Object value = values.get(index);
            if(value == null) {
                // The index equals the number of values added so far, which is the null's position
                // in values: two good values before it give index 2.
                String s = InsetsListener.formatWithInt(target.size() - startSize, "Element at index ", " is null.");
                // Roll back the elements added so far.
                int removeIndex = target.size();
                while(true) {
                    --removeIndex;
                    // Removes from the end back down to startSize, leaving the list at its size
                    // before the call.
                    if(removeIndex < startSize) {
                        break;
                    }

                    target.remove(removeIndex);
                }

                DispatchAdapter.throwNull(s);
                return;
            }

            target.add(value);
        }
    }

    @Override
    public final Object dynamicMethod(int methodId, GeneratedMessageLite arg) {
        // methodId is shifted down by one, so 1 asks for the initialization byte, 3 for the schema
        // info, 4 for a new instance, 5 for a builder and 6 for the default instance.
        switch(methodId - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // The schema pairs the repeated field with its element class.
                Object[] objects = new Object[]{"", ProtoMessage21.class};
                return new ProtoMessageInfo(RepeatedMessageList.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new RepeatedMessageList();
            }
            case 4: {
                return new PlaceholderSource(RepeatedMessageList.DEFAULT_INSTANCE);
            }
            case 5: {
                return RepeatedMessageList.DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}

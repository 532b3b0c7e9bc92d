package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableHashSet extends FixedCollection implements Set
{
    public transient ElementList view;

    public ImmutableHashSet() {
        super(1);
    }

    // smallest power of two that keeps the load factor under 0.7
    public static int chooseTableSize(final int size) {
        final int max = Math.max(size, 2);
        if (max < 751619276) {
            int highestOneBit = Integer.highestOneBit(max - 1);
            int doubled;
            do {
                doubled = highestOneBit + highestOneBit;
            } while ((highestOneBit = doubled) * 0.7 < max);
            return doubled;
        }
        if (max < 1073741824) {
            return 1073741824;
        }
        Checks2.illegalArgument("collection too large");
        return 0;
    }

    public static ImmutableHashSet construct(final int count, final Object... array) {
        Object instance;
        Object[] elements;
        if (count == 0) {
            instance = RegularSet.EMPTY;
        }
        else if (count != 1) {
            final int tableSize = chooseTableSize(count);
            final Object[] table = new Object[tableSize];
            final int mask = tableSize - 1;
            int i = 0;
            int uniqueCount = 0;
            int hashSum = 0;
            while (i < count) {
                final Object element = array[i];
                if (element == null) {
                    Logger2.nullPointer(Fallback.prefixed(i, "at index "));
                    return null;
                }
                final int hashCode = element.hashCode();
                int probe;
                for (probe = (int)(Integer.rotateLeft((int)(hashCode * -862048943L), 15) * 461845907L); ; ++probe) {
                    final int slot = probe & mask;
                    final Object existing = table[slot];
                    if (existing == null) {
                        array[uniqueCount] = element;
                        table[slot] = element;
                        hashSum += hashCode;
                        ++uniqueCount;
                        break;
                    }
                    if (existing.equals(element)) {
                        break;
                    }
                }
                ++i;
            }
            Arrays.fill(array, uniqueCount, count, null);
            if (uniqueCount == 1) {
                final Object only = array[0];
                Objects.requireNonNull(only);
                return new SingletonSet(only);
            }
            if (chooseTableSize(uniqueCount) >= tableSize / 2) {
                if (uniqueCount < 3) {
                    elements = Arrays.copyOf(array, uniqueCount);
                }
                else {
                    elements = array;
                }
                return new RegularSet(hashSum, mask, uniqueCount, elements, table);
            }
            instance = construct(uniqueCount, array);
        }
        else {
            final Object only = array[0];
            Objects.requireNonNull(only);
            instance = new SingletonSet(only);
        }
        return (ImmutableHashSet)instance;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ImmutableHashSet && this instanceof RegularSet) {
            final ImmutableHashSet set = (ImmutableHashSet)o;
            if (set instanceof RegularSet && this.hashCode() != o.hashCode()) {
                return false;
            }
        }
        if (o == this) {
            return true;
        }
        if (o instanceof Set) {
            final Set other = (Set)o;
            try {
                if (this.size() == other.size() && this.containsAll(other)) {
                    return true;
                }
            }
            catch (NullPointerException | ClassCastException ex) {}
        }
        return false;
    }

    @Override
    public abstract int hashCode();
}
